/*
 * Mirrors R.layout IDs for the downloads list screen, the quality dialog, the downloads settings
 * section, the downloader control view and the list view holders as static ints, each copied from
 * R.layout when the class initializes.
 */
package app.downloads.ids;

public abstract class LayoutIds {
    public static int activity_downloads_list = R.layout.activity_downloads_list;
    public static int dialog_select_download_quality = R.layout.dialog_select_download_quality;
    public static int settings_downloads_section = R.layout.settings_downloads_section;
    public static int view_downloader_control = R.layout.view_downloader_control;
    public static int view_holder_downloader_group_item = R.layout.view_holder_downloader_group_item;
    public static int view_holder_downloader_item = R.layout.view_holder_downloader_item;
    public static int view_holder_downloader_item_episode = R.layout.view_holder_downloader_item_episode;
}
