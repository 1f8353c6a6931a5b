/*
 * Groups resource ids by kind in nested classes, so callers write names such as
 * AppResources.LayoutIds.layout_loading; each constant copies the R id of the same name. They are
 * ids only and are resolved at run time. A layout id goes to an inflater, a view id to
 * findViewById, and a color or drawable id to the resources.
 */
package app.di;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under AppResources.
 */
public final class AppResources {
    /**
     * This nested AppDimens shares its name with the top-level app.di.AppDimens. Its
     * start_item_width holds the same id as that class's, so the two are interchangeable.
     */
    public static final class AppDimens {
        public static final int start_broadcast_logo_height = R.dimen.start_broadcast_logo_height;
        public static final int start_item_width = R.dimen.start_item_width;
    }

    public static final class ColorRes {
        public static final int iap_confirmation_dialog_background = R.color.iap_confirmation_dialog_background;
    }

    public static final class DrawableRes {
        public static final int ic_green_check = R.drawable.ic_green_check;
        public static final int sad_smiley = R.drawable.sad_smiley;
    }

    /**
     * Layout ids for inflating. The spellings, row_upcomming_item included, must match the layout
     * files, since each copies the R.layout entry of that exact name.
     */
    public static final class LayoutIds {
        public static final int activity_single_fragment = R.layout.activity_single_fragment;
        public static final int channel_picker_top = R.layout.channel_picker_top;
        public static final int circle_logo_layout_light = R.layout.circle_logo_layout_light;
        public static final int fragment_confirmation_dialog = R.layout.fragment_confirmation_dialog;
        public static final int fragment_webview = R.layout.fragment_webview;
        public static final int layout_channel_picker_footer = R.layout.layout_channel_picker_footer;
        public static final int layout_loading = R.layout.layout_loading;
        public static final int layout_toolbar = R.layout.layout_toolbar;
        public static final int row_start_page_feature_carousel = R.layout.row_start_page_feature_carousel;
        public static final int row_start_page_item_see_all_header = R.layout.row_start_page_item_see_all_header;
        public static final int row_upcomming_item = R.layout.row_upcomming_item;
        public static final int start_page_card_loading_view = R.layout.start_page_card_loading_view;
    }

    /**
     * View ids as declared in layouts. findViewById on a view tree that lacks one returns null
     * rather than failing.
     */
    public static final class ViewIds {
        public static final int ChannelPickerContainer = R.id.ChannelPickerContainer;
        public static final int airingTimeContainer = R.id.airingTimeContainer;
        public static final int authEmailInput = R.id.authEmailInput;
        public static final int carouselTabs = R.id.carouselTabs;
        public static final int carouselViewPager = R.id.carouselViewPager;
        public static final int channelPickerRecyclerView = R.id.channelPickerRecyclerView;
        public static final int channelPickerRequestView = R.id.channelPickerRequestView;
        public static final int deleteLayoutConfirmDeletionText = R.id.deleteLayoutConfirmDeletionText;
        public static final int episodeRv = R.id.episodeRv;
        public static final int errorText = R.id.errorText;
        public static final int errorView = R.id.errorView;
        public static final int fragmentContainerLayout = R.id.fragmentContainerLayout;
        public static final int iapOverlayCloseIv = R.id.iapOverlayCloseIv;
        public static final int inputControlImageEmail = R.id.inputControlImageEmail;
        public static final int itemImage = R.id.itemImage;
        public static final int linearInput = R.id.linearInput;
        public static final int liveEventIcon = R.id.liveEventIcon;
        public static final int liveEventProgressContainer = R.id.liveEventProgressContainer;
        public static final int loadingView = R.id.loadingView;
        public static final int lockView = R.id.lockView;
        public static final int nextEpisodeOverlayEpisodeTitle = R.id.nextEpisodeOverlayEpisodeTitle;
        public static final int nextEpisodeOverlayPlay = R.id.nextEpisodeOverlayPlay;
        public static final int nextEpisodeOverlayPoster = R.id.nextEpisodeOverlayPoster;
        public static final int playImage = R.id.playImage;
        public static final int seasonPickerLayout = R.id.seasonPickerLayout;
        public static final int signInProvidersList = R.id.signInProvidersList;
        public static final int startPageRowRv = R.id.startPageRowRv;
        public static final int vodCardContainer = R.id.vodCardContainer;
        /**
         * webView and webview differ only in case and are two distinct ids. Each finds only the
         * view declared with that exact spelling.
         */
        public static final int webView = R.id.webView;
        public static final int webview = R.id.webview;
        public static final int webviewLoadingView = R.id.webviewLoadingView;
    }
}
