/*
 * Holds int values named for layouts as public static fields that are not final, so any code can
 * read or overwrite them.
 */
package app.misc;

/**
 * Being abstract, the class cannot be instantiated; it only holds these fields.
 */
public abstract class LayoutRes {
    public static int auth_button = 2131623988;
    public static int auth_checkbox_input_layout = 2131623989;
    public static int block_ui_button_view_row = 2131623998;
    public static int collection_ui_icon_row = 2131624014;
    public static int collection_ui_text_row = 2131624015;
    public static int dialog_parental_control = 2131624040;
    public static int dialog_picker = 2131624041;
    public static int dialog_picker_row = 2131624042;
    public static int layout_parental_control = 2131624077;
    public static int video_web_activity = 2131624322;
    public static int view_pin_code_digit = 2131624331;
}
