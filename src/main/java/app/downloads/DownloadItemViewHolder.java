/*
 * Binds one downloaded asset, paired with its viewable, to a row of the download list, and routes
 * the row's taps to three callbacks supplied by the owner. bind first clears the recycled views.
 * It then lets bindViewable fill the title, poster and episode labels, and maps the asset's state
 * to a progress indicator and a localized status line through bindValues. Taps on the row, the
 * dots menu and the progress bar go to static handlers. In selection mode these toggle the row's
 * checkmark; otherwise they pass the viewable id, asset id and license days left to showMenuAction
 * or clickAction. Checkmark changes go through SelectionToggleListener into a selected list owned
 * by the caller.
 */
package app.downloads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadedAssetsKt;
import app.download.ImageLoadersKt;
import app.downloads.ids.ViewIds;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringResources.StringIds;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

import kotlin.Pair;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Called for a tap on a downloaded row outside selection mode, with the viewable id, the asset
     * id and a fixed int code.
     */
    public final Function3 clickAction;

    /**
     * Invoked by SelectionToggleListener, through getToggleSelectedAction, after it adds this
     * row's item to the selected list or removes it.
     */
    public final Function0 toggleSelectedAction;

    /**
     * Opens the item menu; it receives the license days left, the viewable id, the asset id and
     * the view the menu is anchored to.
     */
    public final Function4 showMenuAction;

    public final ImageView posterIv;

    public final ImageView playIv;

    public final BradatraTextView titleTv;

    public final BradatraTextView subtitleTv;

    public final BradatraTextView statusTv;

    public final PieChartProgressBar progressBar;

    public final CheckmarkView checkmarkView;

    public final BradatraTextView seasonHeaderTv;

    public final ImageView dotsMenuIv;

    /**
     * Every view is looked up once here and cached, so each layout inflated for this holder must
     * contain all of these ids. findViewById returns null for a missing id, and the later uses in
     * bind would then fail with a NullPointerException.
     */
    public DownloadItemViewHolder(ViewDataBinding view, Function3 clickAction, Function0 toggleSelectedAction, Function4 showMenuAction) {
        // view.getRoot() becomes itemView, which bind uses for the context and for the row click
        // listener.
        super(view.getRoot());
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        Intrinsics.checkNotNullParameter(toggleSelectedAction, "onToggleSelected");
        Intrinsics.checkNotNullParameter(showMenuAction, "showMenuAction");
        this.clickAction = clickAction;
        this.toggleSelectedAction = toggleSelectedAction;
        this.showMenuAction = showMenuAction;
        View findViewById = view.getRoot().findViewById(ViewIds.downloadsItemsPosterIv);
        this.posterIv = (ImageView) findViewById;
        View findViewById2 = view.getRoot().findViewById(ViewIds.playIv);
        this.playIv = (ImageView) findViewById2;
        View findViewById3 = view.getRoot().findViewById(ViewIds.downloadsItemTitleTv);
        this.titleTv = (BradatraTextView) findViewById3;
        View findViewById4 = view.getRoot().findViewById(ViewIds.downloadsItemSubtitleTv);
        this.subtitleTv = (BradatraTextView) findViewById4;
        View findViewById5 = view.getRoot().findViewById(ViewIds.downloadsItemStatusTv);
        this.statusTv = (BradatraTextView) findViewById5;
        View findViewById6 = view.getRoot().findViewById(ViewIds.downloadsItemProgress);
        this.progressBar = (PieChartProgressBar) findViewById6;
        View findViewById7 = view.getRoot().findViewById(ViewIds.itemRemoveCheck);
        this.checkmarkView = (CheckmarkView) findViewById7;
        View findViewById8 = view.getRoot().findViewById(ViewIds.downloadsItemHeaderTv);
        this.seasonHeaderTv = (BradatraTextView) findViewById8;
        View findViewById9 = view.getRoot().findViewById(ViewIds.dotsMenuIV);
        this.dotsMenuIv = (ImageView) findViewById9;
    }

    /**
     * Static accessor that SelectionToggleListener uses to reach the callback stored in this
     * holder.
     */
    public static final Function0 getToggleSelectedAction(DownloadItemViewHolder holder) {
        return holder.toggleSelectedAction;
    }

    /**
     * Tap handler for the dots menu, set up in bind. License days left are computed from the asset
     * when the tap happens, not when the row was bound. A null assetId makes checkNotNull throw
     * before the callback runs. The cached dots image is the anchor; the clicked view is not used.
     */
    public static final void onDotsMenuClick(DownloadItemViewHolder holder, DownloadedAsset download, String viewableId, String assetId, ImageView anchor, View clicked) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(download, "$download");
        Intrinsics.checkNotNullParameter(viewableId, "$viewableId");
        Function4 menuAction = holder.showMenuAction;
        Long daysLeft = DownloadedAssetsKt.getLicenseDaysLeft(download);
        Intrinsics.checkNotNull(assetId);
        Intrinsics.checkNotNull(anchor);
        menuAction.invoke(daysLeft, viewableId, assetId, anchor);
    }

    /**
     * Makes the same menu call as onDotsMenuClick, but anchored to the progress bar. bind attaches
     * this listener in every state.
     */
    public static final void onProgressClick(DownloadItemViewHolder holder, DownloadedAsset download, String viewableId, String assetId, View clicked) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(download, "$download");
        Intrinsics.checkNotNullParameter(viewableId, "$viewableId");
        Function4 menuAction = holder.showMenuAction;
        Long daysLeft = DownloadedAssetsKt.getLicenseDaysLeft(download);
        Intrinsics.checkNotNull(assetId);
        PieChartProgressBar progressPb = holder.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressPb, "progressPb");
        menuAction.invoke(daysLeft, viewableId, assetId, progressPb);
    }

    /**
     * Row tap for every state other than 3. In selection mode it only toggles the checkmark.
     * Otherwise it opens the menu anchored to the progress bar and passes 0 as days left instead
     * of reading the license.
     */
    public static final void onItemClickNotDownloaded(boolean selectionMode, DownloadItemViewHolder holder, String viewableId, String assetId, View clicked) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(viewableId, "$viewableId");
        if (selectionMode) {
            CheckmarkView deleteCheck = holder.checkmarkView;
            Intrinsics.checkNotNullExpressionValue(deleteCheck, "deleteCheck");
            deleteCheck.toggle(true);
        } else {
            Function4 menuAction = holder.showMenuAction;
            Long daysLeft = 0L;
            Intrinsics.checkNotNull(assetId);
            PieChartProgressBar progressPb = holder.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressPb, "progressPb");
            menuAction.invoke(daysLeft, viewableId, assetId, progressPb);
        }
    }

    /**
     * Row tap for state 3. Selection mode toggles the checkmark as for the other states; otherwise
     * clickAction receives the viewable id, the asset id and the constant 103, and no menu is
     * shown.
     */
    public static final void onItemClickDownloaded(boolean selectionMode, DownloadItemViewHolder holder, String viewableId, String assetId, View clicked) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(viewableId, "$viewableId");
        if (selectionMode) {
            CheckmarkView deleteCheck = holder.checkmarkView;
            Intrinsics.checkNotNullExpressionValue(deleteCheck, "deleteCheck");
            deleteCheck.toggle(true);
        } else {
            Function3 actionClick = holder.clickAction;
            Intrinsics.checkNotNull(assetId);
            actionClick.invoke(viewableId, assetId, 103);
        }
    }

    /**
     * Applies the default for downloaded: when the 2 bit of mask is set, the passed value is
     * ignored and false is used. bind always passes mask 2 with false, so even a call with mask 2
     * and downloaded true would bind as not downloaded and keep the progress bar visible. A
     * non-null superCall always throws UnsupportedOperationException.
     */
    public static void bindValuesDefault(DownloadItemViewHolder downloadItemViewHolder, String str, boolean downloaded, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: bindValues");
        }
        downloadItemViewHolder.bindValues(str, (mask & 2) != 0 ? false : downloaded);
    }

    /**
     * Clears everything bind may have set for the item this recycled holder showed before: the
     * pending poster load, the title text and line count, the subtitle, the season header, the
     * progress and the status. Without it, an item that has no subtitle or header would keep the
     * previous row's values.
     */
    private final void resetViews() {
        // Clearing the Glide request on posterIv stops a slow load for the old item from landing
        // in the row after it is rebound.
        Glide.with(this.itemView.getContext()).clear(this.posterIv);
        this.titleTv.setText(null);
        // bindViewable raises this to 2 for shows; resetting it to 1 keeps that value from
        // carrying over to a video row.
        this.titleTv.setMaxLines(1);
        BradatraTextView bradatraTextView = this.subtitleTv;
        Intrinsics.checkNotNullExpressionValue(bradatraTextView, "subtitleTv");
        ViewExtensionsKt.setTextOrHide(bradatraTextView, null);
        BradatraTextView bradatraTextView2 = this.seasonHeaderTv;
        Intrinsics.checkNotNullExpressionValue(bradatraTextView2, "seasonHeaderTv");
        ViewExtensionsKt.setTextOrHide(bradatraTextView2, null);
        // The progress bar stays hidden unless bindValues shows it. A state the switch does not
        // know therefore ends with neither progress nor status.
        ViewExtensionsKt.setVisibleOrGone(this.progressBar, false);
        this.progressBar.setProgress(0, false);
        BradatraTextView bradatraTextView3 = this.statusTv;
        Intrinsics.checkNotNullExpressionValue(bradatraTextView3, "statusTv");
        ViewExtensionsKt.setTextOrHide(bradatraTextView3, null);
    }

    /**
     * The order matters: reset first, then the viewable part, then the state-specific status, then
     * visibility, the checkmark and the click listeners. selectedList is held and mutated by
     * SelectionToggleListener, so selection changes reach whoever passed the list in.
     * showSeasonHeader decides whether the season label above the row is filled.
     */
    public final void bind(Pair downloadItem, List list, boolean selectionMode, boolean showSeasonHeader) {
        Intrinsics.checkNotNullParameter(downloadItem, "item");
        Intrinsics.checkNotNullParameter(list, "selectedList");

        resetViews();
        // Both parts of the pair are cast without a type check. The first part must be a
        // DownloadedAsset; the second may be null or any ViewableInterface.
        final DownloadedAsset downloadedAsset = (DownloadedAsset) downloadItem.getFirst();

        ViewableInterface viewable = (ViewableInterface) downloadItem.getSecond();
        bindViewable(downloadItem, showSeasonHeader);

        // A missing viewable or Bradatra id becomes an empty string, so click handlers always get a
        // non-null viewableId.
        String bradatraId;
        if (viewable == null || (bradatraId = viewable.getBradatraId()) == null) {
            bradatraId = "";
        }
        final String viewableId = bradatraId;
        // assetId may be null here. The click handlers check it only when a tap happens, and throw
        // NullPointerException then.
        final String assetId = downloadedAsset.getAssetId();
        int progress = downloadedAsset.getProgress();
        final ImageView imageView = this.dotsMenuIv;
        // Listeners are replaced on every bind so that they capture this item's asset and ids, not
        // those of the row this holder showed before.
        imageView.setOnClickListener(clicked -> onDotsMenuClick(this, downloadedAsset, viewableId, assetId, imageView, clicked));

        this.progressBar.setOnClickListener(clicked -> onProgressClick(this, downloadedAsset, viewableId, assetId, clicked));

        Context context = this.itemView.getContext();

        String string;
        int stringId;
        // Each known state picks an indicator on the progress bar and a localized status string.
        // Every state except 3 goes through bindValuesDefault with mask 2, which keeps the
        // progress bar visible. An unknown value hits default and keeps the reset views.
        switch (downloadedAsset.getState()) {
            default:
                break;
            case 0:
                this.progressBar.showPreparing();

                Intrinsics.checkNotNull(context);
                stringId = StringIds.download_item_status_preparing;
                string = LocalizationExtensionsKt.getLocalizedString(context, stringId);

                bindValuesDefault(this, string, false, 2, null);
                break;

            case 1:
                this.progressBar.setProgress(progress, true);

                Intrinsics.checkNotNull(context);
                stringId = StringIds.download_item_status_progress;
                // The progress is passed as the format argument, so a progress of 40 yields the
                // progress string filled with 40.
                string = LocalizationExtensionsKt.getLocalizedString(context, stringId, progress);

                bindValuesDefault(this, string, false, 2, null);
                break;

            case 2:
                this.progressBar.showPaused(true);

                Intrinsics.checkNotNull(context);
                stringId = StringIds.download_item_status_paused;
                string = LocalizationExtensionsKt.getLocalizedString(context, stringId);

                bindValuesDefault(this, string, false, 2, null);
                break;

            // State 3 is the only one bound as downloaded, which hides the progress bar. The
            // status depends on license days left: 0 or less gives the expired string, exactly 1
            // the single-day string, 2 through 7 the renew string with the count, and more than 7
            // the plain downloaded string. For example, 5 days left gives the renew string filled
            // with 5.
            case 3:
                if (DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset) <= 0L) {
                    Intrinsics.checkNotNull(context);
                    stringId = StringIds.download_item_status_download_expired;
                    string = LocalizationExtensionsKt.getLocalizedString(context, stringId);
                } else if (DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset) <= 7L) {
                    // 1 is checked inside the 7-day branch, so a single day never reaches the
                    // plural renew string.
                    if (DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset) == 1L) {
                        Intrinsics.checkNotNull(context);
                        stringId = StringIds.download_item_status_renew_download_day;
                        Long day = DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset);
                        string = LocalizationExtensionsKt.getLocalizedString(context, stringId, new Object[]{day});
                    } else {
                        Intrinsics.checkNotNull(context);
                        stringId = StringIds.download_item_status_renew_download;
                        Long renewLicence = DownloadedAssetsKt.getLicenseDaysLeft(downloadedAsset);
                        string = LocalizationExtensionsKt.getLocalizedString(context, stringId, new Object[] { renewLicence });
                    }
                } else {
                    Intrinsics.checkNotNull(context);
                    stringId = StringIds.download_item_status_downloaded;
                    string = LocalizationExtensionsKt.getLocalizedString(context, stringId);
                }
                bindValues(string, true);
                break;
            case 4:
                this.progressBar.showQueued(true);
                Intrinsics.checkNotNull(context);
                string = LocalizationExtensionsKt.getLocalizedString(context, StringIds.downloads_state_queued);
                bindValuesDefault(this, string, false, 2, null);
                break;

            case -1:
                this.progressBar.showFailed(true);

                Intrinsics.checkNotNull(context);
                stringId = StringIds.download_item_status_failed;
                string = LocalizationExtensionsKt.getLocalizedString(context, stringId);

                bindValuesDefault(this, string, false, 2, null);
                break;
        }

        View hiddenView;
        // This runs after the switch, so hiding the progress bar here overrides what bindValues
        // set. In selection mode the checkmark replaces both the progress bar and the dots menu.
        // Otherwise the dots menu appears only for state 3 and the checkmark is hidden.
        if (selectionMode) {
            ViewExtensionsKt.setVisibleOrGone(this.checkmarkView, true);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, false);
            hiddenView = this.dotsMenuIv;
        } else {
            ViewExtensionsKt.setVisibleOrGone(this.dotsMenuIv, downloadedAsset.getState() == 3);
            hiddenView = this.checkmarkView;
        }
        ViewExtensionsKt.setVisibleOrGone(hiddenView, false);
        CheckmarkView checkView2 = this.checkmarkView;
        // The old listener still holds the previously bound item and list. Detaching it before
        // setChecked keeps the restored checked state from reaching that listener.
        checkView2.setCheckedChangedListener(null);
        // The checked state comes from whether selectedList contains this pair, as decided by the
        // pair's equals.
        checkView2.setChecked(list.contains(downloadItem), false);
        ViewExtensionsKt.setVisibleOrGone(checkView2, selectionMode);
        // A fresh listener ties this checkmark to this pair and this list for the user's own
        // toggles.
        checkView2.setCheckedChangedListener(new SelectionToggleListener(list, downloadItem, this));
        View container;
        View.OnClickListener listener;
        // The row click handler is chosen by state: 3 uses onItemClickDownloaded, and every other
        // state uses onItemClickNotDownloaded. selectionMode is captured at bind time, so a change
        // of mode takes effect on taps only after a rebind.
        if (downloadedAsset.getState() != 3) {
            container = this.itemView;
            listener = clicked -> onItemClickNotDownloaded(selectionMode, this, viewableId, assetId, clicked);
        } else {
            container = this.itemView;
            listener = clicked -> onItemClickDownloaded(selectionMode, this, viewableId, assetId, clicked);
        }
        container.setOnClickListener(listener);
        // The play icon shows only for state 3, the same state whose row tap calls clickAction.
        ViewExtensionsKt.setVisibleOrGone(this.playIv, downloadedAsset.getState() == 3);
    }

    /**
     * Shows the progress bar only when downloaded is false, and sets the status text through
     * setTextOrHide.
     */
    public final void bindValues(String str, boolean downloaded) {
        ViewExtensionsKt.setVisibleOrGone(this.progressBar, !downloaded);
        BradatraTextView bradatraTextView = this.statusTv;
        Intrinsics.checkNotNullExpressionValue(bradatraTextView, "statusTv");
        ViewExtensionsKt.setTextOrHide(bradatraTextView, str);
    }

    /**
     * Fills the title, the poster and, for shows, the episode and season labels. The VideoViewable
     * branch and the Show branch each run on their own type check. A viewable that matches
     * neither, or a null viewable, leaves the fields as resetViews set them.
     */
    public final void bindViewable(Pair downloadItem, boolean showSeasonHeader) {
        DownloadedAsset downloadedAsset = (DownloadedAsset) downloadItem.getFirst();
        ViewableInterface viewable = (ViewableInterface) downloadItem.getSecond();
        boolean isVideo = viewable instanceof ViewableInterface.VideoViewable;
        ViewableInterface.VideoViewable video;
        if (isVideo) {
            video = (ViewableInterface.VideoViewable) viewable;
        } else {
            video = null;
        }

        if (video != null) {
            this.titleTv.setText(video.getTitle());
            ImageView imageView = this.posterIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "posterIv");
            String poster = video.getPoster();
            // When a video has no poster, its image is loaded instead; if both are null, loadImage
            // receives null.
            if (poster == null) {
                poster = video.getImage();
            }
            ImageLoadersKt.loadImage(imageView, poster);
        }

        ViewableInterface.Show show;
        if (viewable instanceof ViewableInterface.Show) {
            show = (ViewableInterface.Show) viewable;
        } else {
            show = null;
        }
        if (show != null) {
            TextView titleView = this.titleTv;
            String title = show.getTitle();
            String displayTitle;
            // Show titles may contain extra parts after '|'; only the first part is shown
            if (title != null && true == StringsKt.contains(title, "|", false)) {
                String fullTitle = show.getTitle();
                if (fullTitle != null) {
                    List parts = StringsKt.split(fullTitle, new char[]{'|'}, false, 0);
                    if (parts != null) {
                        displayTitle = (String) parts.get(0);
                    } else {
                        displayTitle = null;
                    }
                } else {
                    displayTitle = null;
                }
            } else {
                displayTitle = show.getTitle();
            }
            titleView.setText(displayTitle);
            ImageView imageView2 = this.posterIv;
            Intrinsics.checkNotNullExpressionValue(imageView2, "posterIv");
            ImageLoadersKt.loadImage(imageView2, show.getHeaderImage());
            // Shows allow two title lines; resetViews sets this back to 1 before the next bind.
            this.titleTv.setMaxLines(2);
            String assetId = downloadedAsset.getAssetId();
            Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
            // The episode is found by matching this asset id among the show's episodes. When the
            // show has no episode for this asset, the row gets no subtitle and no season header.
            ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(show, assetId);
            if (episode != null) {
                BradatraTextView bradatraTextView2 = this.subtitleTv;
                Intrinsics.checkNotNullExpressionValue(bradatraTextView2, "subtitleTv");
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                // The localized label is a format pattern filled with the season number and then
                // the episode number, so season 2, episode 5 fills it with 2 and 5.
                String episodeLabel = String.format(LocalizationExtensionsKt.getLocalizedString(context,
                        StringIds.show_season_episode_label), Arrays.copyOf(new Object[] {
                        episode.getSeasonNumber(),
                        episode.getEpisodeNumber()
                }, 2));
                Intrinsics.checkNotNullExpressionValue(episodeLabel, "format(...)");
                ViewExtensionsKt.setTextOrHide(bradatraTextView2, episodeLabel);
                // The season header is filled only when the adapter flagged this row as the first
                // of its season; otherwise it stays as resetViews left it.
                if (showSeasonHeader) {
                    BradatraTextView bradatraTextView3 = this.seasonHeaderTv;
                    Intrinsics.checkNotNullExpressionValue(bradatraTextView3, "seasonHeaderTv");
                    Context context2 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    String localizedSeasonLabel = LocalizationExtensionsKt
                            .getLocalizedString(context2, StringIds.details_page_season_row);
                    Object episodeSeasonNumber = episode.getSeasonNumber();

                    String seasonLabel = String.format(localizedSeasonLabel, Arrays.copyOf(new Object[] {
                        episodeSeasonNumber
                    }, 1));

                    Intrinsics.checkNotNullExpressionValue(seasonLabel, "format(...)");
                    ViewExtensionsKt.setTextOrHide(bradatraTextView3, seasonLabel);
                }
            }
            // When no episode matches, both labels are also hidden explicitly, on top of the
            // reset.
            if (episode == null) {
                ViewExtensionsKt.setVisibleOrGone(this.subtitleTv, false);
                ViewExtensionsKt.setVisibleOrGone(this.seasonHeaderTv, false);
            }
        }
    }
}
