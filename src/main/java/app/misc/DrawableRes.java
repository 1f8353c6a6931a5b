/*
 * Holds int values named for drawables as public static fields that are not final. Code anywhere
 * can reassign them, and the new value is seen by every later reader.
 */
package app.misc;

/**
 * Being abstract, the class cannot be instantiated; it is only a holder for static fields.
 */
public abstract class DrawableRes {
    public static int btn_outline_white = 2131230820;
    public static int btn_primary = 2131230821;
    public static int button_bg_transparent = 2131230828;
    public static int carousel_dot_selected = 2131230829;
    public static int custom_progress_bg = 2131230937;
    public static int digit_empty = 2131230943;
    public static int digit_entered = 2131230944;
    public static int digit_focused = 2131230945;
    public static int episode_entitled_background = 2131230951;
    public static int ic_calendar = 2131231048;
    public static int ic_channel_logo_bg_details = 2131231057;
    public static int ic_live_event = 2131231123;
    public static int ic_live_event_upcoming = 2131231124;
    public static int ic_open_browser = 2131231275;
    public static int ic_phone = 2131231279;
    public static int ic_report_problem = 2131231296;
    public static int ic_setting_mail = 2131231300;
    /**
     * This field shares its name with ColorRes.player_live_text_bg but is a separate field with
     * its own value, so the two cannot be swapped.
     */
    public static int player_live_text_bg = 2131231453;
    public static int player_post_live_text_bg = 2131231455;
    public static int pre_lollipop_shadow = 2131231457;
    public static int qr_code_activity_background = 2131231459;
}
