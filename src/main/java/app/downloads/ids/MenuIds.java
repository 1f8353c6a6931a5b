/*
 * Exposes R.menu IDs as static ints set at class initialization: one control-view menu for each
 * download state, the dots-view menu and an editable list menu.
 */
package app.downloads.ids;

public abstract class MenuIds {
    public static int downloads_control_view_downloaded_menu = R.menu.downloads_control_view_downloaded_menu;
    public static int downloads_control_view_in_progress_menu = R.menu.downloads_control_view_in_progress_menu;
    public static int downloads_control_view_in_queue_menu = R.menu.downloads_control_view_in_queue_menu;
    public static int downloads_dots_view_menu = R.menu.downloads_dots_view_menu;
    public static int menu_editablelist = R.menu.menu_editablelist;
}
