/*
 * Holds drawable resource IDs as static ints, each copied from the R.drawable entry of the same
 * name when the class is initialized.
 */
package app.downloads.ids;

public abstract class DrawableIds {
    public static int download_progress_selector = R.drawable.download_progress_selector;
    public static int ic_chevron_right = R.drawable.ic_chevron_right;
    public static int ic_menu_dots = R.drawable.ic_menu_dots;
    public static int ic_no_network = R.drawable.ic_no_network;
    public static int ic_notification_clear = R.drawable.ic_notification_clear;
    public static int ic_notification_placeholder = R.drawable.ic_notification_placeholder;
    public static int ic_play_btn = R.drawable.ic_play_btn;
}
