/*
 * Holds int values named for colors as public static fields that are not final, so any class can
 * read or overwrite them.
 */
package app.misc;

public abstract class ColorRes {
    /**
     * The two sign-in provider entries sit apart from the rest, which follow alphabetical order.
     */
    public static int fb_signin_provider_bg = 2131099825;
    public static int fb_signin_provider_text = 2131099826;

    public static int black_background = 2131099687;
    public static int collection_ui_drop_shadow = 2131099729;
    public static int color_error = 2131099730;
    public static int content_list_item_overlay = 2131099765;
    public static int menu_black_trans = 2131099930;
    public static int menu_white = 2131099931;
    public static int parental_control_overlay = 2131100005;
    public static int pin_code_digit_empty = 2131100006;
    public static int pin_code_digit_entered = 2131100007;
    public static int pin_code_digit_underline_color = 2131100008;
    public static int player_live_text_bg = 2131100011;
}
