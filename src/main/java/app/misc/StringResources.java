/*
 * Copies R resource ids into static fields so code can reach them under StringResources and its
 * nested classes. Each field holds exactly the int of its R field, so it compares equal to it. The
 * string ids feed the localization helpers, which look text up by the resource's entry name, so
 * the key used is the R.string name, which here always matches the field name. Dimension and
 * drawable ids sit in their own nested classes and are not string ids.
 */
package app.misc;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under StringResources.
 */
public final class StringResources {
    /**
     * Passed to getLocalizedString, this becomes the lookup label "action_cancel", so renaming the
     * string resource changes that label and with it any override stored under the old name.
     */
    public static final int action_cancel = R.string.action_cancel;
    public static final int action_delete = R.string.action_delete;
    public static final int action_deselect_all = R.string.action_deselect_all;
    public static final int action_edit = R.string.action_edit;
    public static final int action_select_all = R.string.action_select_all;
    /**
     * Top-level fields and those in StringIds are both plain R.string ids; the nesting only
     * changes how callers spell the reference, not how the text is resolved.
     */
    public static final int continue_watching_header = R.string.continue_watching_header;
    public static final int download_notification_action_pause = R.string.download_notification_action_pause;
    public static final int download_notification_action_resume = R.string.download_notification_action_resume;
    public static final int download_notification_download_paused = R.string.download_notification_download_paused;
    public static final int download_started = R.string.download_started;
    public static final int login_title_non_caps = R.string.login_title_non_caps;
    public static final int viewable_available_date_header = R.string.viewable_available_date_header;
    public static final int viewable_available_time_header = R.string.viewable_available_time_header;
    public static final int viewable_live_event_starting_in = R.string.viewable_live_event_starting_in;

    /**
     * Despite the colour names, every entry here is an R.string id, so its value is text resolved
     * through the same localization lookup, not a colour int.
     */
    public static final class StringIds {
        /**
         * Base, light and medium accent entries are separate resources, so changing one string
         * leaves the other two as they are.
         */
        public static final int accent_theme_color = R.string.accent_theme_color;
        public static final int accent_theme_light_color = R.string.accent_theme_light_color;
        public static final int accent_theme_medium_color = R.string.accent_theme_medium_color;
        public static final int app_background_theme_color = R.string.app_background_theme_color;
        public static final int bottom_bar_background_theme_color = R.string.bottom_bar_background_theme_color;
        public static final int details_page_season_row = R.string.details_page_season_row;
        /**
         * Each download status is its own string; renew download has a plain and a _day form, each
         * with its own resource id.
         */
        public static final int download_item_status_download_expired = R.string.download_item_status_download_expired;
        public static final int download_item_status_downloaded = R.string.download_item_status_downloaded;
        public static final int download_item_status_failed = R.string.download_item_status_failed;
        public static final int download_item_status_paused = R.string.download_item_status_paused;
        public static final int download_item_status_preparing = R.string.download_item_status_preparing;
        public static final int download_item_status_progress = R.string.download_item_status_progress;
        public static final int download_item_status_renew_download = R.string.download_item_status_renew_download;
        public static final int download_item_status_renew_download_day = R.string.download_item_status_renew_download_day;
        public static final int downloads_state_queued = R.string.downloads_state_queued;
        /**
         * Primary, secondary and tertiary each have base, light and medium strings. Primary and
         * secondary also have tints 0 to 3, each in a plain and a _theme_ form, so there are 8
         * tint ids per group.
         */
        public static final int primary_color = R.string.primary_color;
        public static final int primary_light_color = R.string.primary_light_color;
        public static final int primary_medium_color = R.string.primary_medium_color;
        public static final int primary_tint_0_color = R.string.primary_tint_0_color;
        public static final int primary_tint_0_theme_color = R.string.primary_tint_0_theme_color;
        public static final int primary_tint_1_color = R.string.primary_tint_1_color;
        public static final int primary_tint_1_theme_color = R.string.primary_tint_1_theme_color;
        public static final int primary_tint_2_color = R.string.primary_tint_2_color;
        public static final int primary_tint_2_theme_color = R.string.primary_tint_2_theme_color;
        public static final int primary_tint_3_color = R.string.primary_tint_3_color;
        public static final int primary_tint_3_theme_color = R.string.primary_tint_3_theme_color;
        public static final int secondary_color = R.string.secondary_color;
        public static final int secondary_light_color = R.string.secondary_light_color;
        public static final int secondary_medium_color = R.string.secondary_medium_color;
        public static final int secondary_tint_0_color = R.string.secondary_tint_0_color;
        public static final int secondary_tint_0_theme_color = R.string.secondary_tint_0_theme_color;
        public static final int secondary_tint_1_color = R.string.secondary_tint_1_color;
        public static final int secondary_tint_1_theme_color = R.string.secondary_tint_1_theme_color;
        public static final int secondary_tint_2_color = R.string.secondary_tint_2_color;
        public static final int secondary_tint_2_theme_color = R.string.secondary_tint_2_theme_color;
        public static final int secondary_tint_3_color = R.string.secondary_tint_3_color;
        public static final int secondary_tint_3_theme_color = R.string.secondary_tint_3_theme_color;
        /**
         * These keep the settings_activity_iap_ prefix in their lookup label, since the label is
         * always the full entry name.
         */
        public static final int settings_activity_iap_restore_error_description = R.string.settings_activity_iap_restore_error_description;
        public static final int settings_activity_iap_restore_error_title = R.string.settings_activity_iap_restore_error_title;
        public static final int settings_activity_iap_tvod_status_purchase = R.string.settings_activity_iap_tvod_status_purchase;
        public static final int settings_activity_iap_tvod_status_rental = R.string.settings_activity_iap_tvod_status_rental;
        public static final int settings_activity_iap_tvod_time_left = R.string.settings_activity_iap_tvod_time_left;
        public static final int show_season_episode_label = R.string.show_season_episode_label;
        public static final int tertiary_color = R.string.tertiary_color;
        public static final int tertiary_light_color = R.string.tertiary_light_color;
        public static final int tertiary_medium_color = R.string.tertiary_medium_color;
        public static final int toolbar_background_theme_color = R.string.toolbar_background_theme_color;
        public static final int toolbar_tint_theme_color = R.string.toolbar_tint_theme_color;
        /**
         * The purchase popup has a title, a description and a CTA string for each of confirmation,
         * failure and pending, nine in all, plus the two proceeding strings below.
         */
        public static final int viewable_purchase_popup_confirmation_CTA = R.string.viewable_purchase_popup_confirmation_CTA;
        public static final int viewable_purchase_popup_confirmation_description = R.string.viewable_purchase_popup_confirmation_description;
        public static final int viewable_purchase_popup_confirmation_title = R.string.viewable_purchase_popup_confirmation_title;
        public static final int viewable_purchase_popup_failure_CTA = R.string.viewable_purchase_popup_failure_CTA;
        public static final int viewable_purchase_popup_failure_description = R.string.viewable_purchase_popup_failure_description;
        public static final int viewable_purchase_popup_failure_title = R.string.viewable_purchase_popup_failure_title;
        public static final int viewable_purchase_popup_pending_CTA = R.string.viewable_purchase_popup_pending_CTA;
        public static final int viewable_purchase_popup_pending_description = R.string.viewable_purchase_popup_pending_description;
        public static final int viewable_purchase_popup_pending_title = R.string.viewable_purchase_popup_pending_title;
        public static final int viewable_purchase_popup_proceeding = R.string.viewable_purchase_popup_proceeding;
        public static final int viewable_purchase_popup_proceeding_title = R.string.viewable_purchase_popup_proceeding_title;
    }

    /**
     * An R.dimen id, so its value is read with Resources dimension methods such as getDimension
     * rather than as text.
     */
    public static final class DimenRes {
        public static final int content_card_corner_radius = R.dimen.content_card_corner_radius;
    }

    /**
     * An R.drawable id, kept apart from DrawableIds even though both only alias R.drawable fields.
     */
    public static final class DrawableRes {
        public static final int carousel_dot_selected = R.drawable.carousel_dot_selected;
    }
}
