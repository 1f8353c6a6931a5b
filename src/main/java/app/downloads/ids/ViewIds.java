/*
 * Collects view and menu-item IDs from R.id into one holder of static ints, each assigned once
 * when the class initializes and named after the ID it copies. The fields span list rows, the
 * downloads list screen, two download action menus, the quality dialog, the downloads settings
 * section and a set of player and track controls. The fields are not final, so callers read them
 * from this class at runtime rather than inlining them as constants.
 */
package app.downloads.ids;

public abstract class ViewIds {
    /**
     * Row-level IDs: the three-dots icon, the download button area and its progress chart.
     */
    public static int dotsMenuIV = R.id.dotsMenuIV;
    public static int downloadButtonContainerLayout = R.id.downloadButtonContainerLayout;
    public static int downloadProgressChart = R.id.downloadProgressChart;
    /**
     * High, low and medium quality radio buttons; their group ID is declared further down as
     * selectDownloadQualityRadioGroup.
     */
    public static int downloadQualityHighRadioButton = R.id.downloadQualityHighRadioButton;
    public static int downloadQualityLowRadioButton = R.id.downloadQualityLowRadioButton;
    public static int downloadQualityMediumRadioButton = R.id.downloadQualityMediumRadioButton;
    /**
     * Control-view menu item IDs: delete, go to downloads, pause and renew license, with no resume
     * or retry entry, unlike the dots-view set below.
     */
    public static int downloadsControlViewMenuDelete = R.id.downloadsControlViewMenuDelete;
    public static int downloadsControlViewMenuGoToDownloads = R.id.downloadsControlViewMenuGoToDownloads;
    public static int downloadsControlViewMenuPause = R.id.downloadsControlViewMenuPause;
    public static int downloadsControlViewMenuRenewLicense = R.id.downloadsControlViewMenuRenewLicense;
    /**
     * Dots-view menu item IDs, which add go to details, resume and retry beside delete, pause and
     * renew license.
     */
    public static int downloadsDotsViewMenuDelete = R.id.downloadsDotsViewMenuDelete;
    public static int downloadsDotsViewMenuGoToDetails = R.id.downloadsDotsViewMenuGoToDetails;
    public static int downloadsDotsViewMenuPause = R.id.downloadsDotsViewMenuPause;
    public static int downloadsDotsViewMenuRenewLicense = R.id.downloadsDotsViewMenuRenewLicense;
    public static int downloadsDotsViewMenuResume = R.id.downloadsDotsViewMenuResume;
    public static int downloadsDotsViewMenuRetry = R.id.downloadsDotsViewMenuRetry;
    /**
     * IDs inside a single download item: genre, header, progress, status, subtitle, title and
     * poster.
     */
    public static int downloadsItemGenre = R.id.downloadsItemGenre;
    public static int downloadsItemHeaderTv = R.id.downloadsItemHeaderTv;
    public static int downloadsItemProgress = R.id.downloadsItemProgress;
    public static int downloadsItemStatusTv = R.id.downloadsItemStatusTv;
    public static int downloadsItemSubtitleTv = R.id.downloadsItemSubtitleTv;
    public static int downloadsItemTitleTv = R.id.downloadsItemTitleTv;
    public static int downloadsItemsPosterIv = R.id.downloadsItemsPosterIv;
    /**
     * Downloads list screen IDs: empty-state text, recycler view, select-all text and title.
     */
    public static int downloadsListEmptyTv = R.id.downloadsListEmptyTv;
    public static int downloadsListRecyclerView = R.id.downloadsListRecyclerView;
    public static int downloadsListSelectAllTv = R.id.downloadsListSelectAllTv;
    public static int downloadsListTitle = R.id.downloadsListTitle;
    public static int itemRemoveCheck = R.id.itemRemoveCheck;
    public static int loadingPb = R.id.loadingPb;
    /**
     * Edit, delete and cancel IDs keep the watchlist prefix of their R.id names as they stand.
     */
    public static int menuWatchlistCancel = R.id.menuWatchlistCancel;
    public static int menuWatchlistDelete = R.id.menuWatchlistDelete;
    public static int menuWatchlistEdit = R.id.menuWatchlistEdit;
    public static int moveToEpisodesArrowIV = R.id.moveToEpisodesArrowIV;
    public static int noNetworkImageView = R.id.noNetworkImageView;
    public static int playIv = R.id.playIv;
    public static int rootToolbar = R.id.rootToolbar;
    public static int selectDownloadQualityRadioGroup = R.id.selectDownloadQualityRadioGroup;
    /**
     * Downloads settings IDs: selected quality text, header, quality row and its container, and
     * the Wi-Fi switch.
     */
    public static int settingDownloadsSelectedQualityTv = R.id.settingDownloadsSelectedQualityTv;
    public static int settingsDownloadHeader = R.id.settingsDownloadHeader;
    public static int settingsDownloadQuality = R.id.settingsDownloadQuality;
    public static int settingsDownloadQualityContainer = R.id.settingsDownloadQualityContainer;
    public static int settingsDownloadsWifiSwitch = R.id.settingsDownloadsWifiSwitch;
    /**
     * From here on the IDs cover asset entry, playback and seek buttons, track buttons and track
     * rows, and the player's frame, shutter, subtitle and surface views, without the downloads
     * prefix used above.
     */
    public static int assetIdEditText = R.id.assetIdEditText;
    public static int audioTrackButton = R.id.audioTrackButton;
    public static int bufferProgressBar = R.id.bufferProgressBar;
    public static int pauseButton = R.id.pauseButton;
    public static int playButton = R.id.playButton;
    public static int playCustomAssetButton = R.id.playCustomAssetButton;
    public static int playDrmAssetButton = R.id.playDrmAssetButton;
    public static int playLiveAssetButton = R.id.playLiveAssetButton;
    public static int playerContentFrame = R.id.playerContentFrame;
    public static int playerShutter = R.id.playerShutter;
    public static int playerSubtitleView = R.id.playerSubtitleView;
    public static int playerSurfaceView = R.id.playerSurfaceView;
    public static int playerView = R.id.playerView;
    public static int seekBackButton = R.id.seekBackButton;
    public static int seekFwdButton = R.id.seekFwdButton;
    public static int textTrackButton = R.id.textTrackButton;
    public static int trackRowCheckIv = R.id.trackRowCheckIv;
    public static int trackRowLabelTv = R.id.trackRowLabelTv;
    public static int videoTrackButton = R.id.videoTrackButton;
    public static int zoomModeButton = R.id.zoomModeButton;
}
