/*
 * Holds five drawable resource ids copied from R into static int fields. The fields are public and
 * not final, so any code can reassign them.
 */
package epg;

public abstract class DrawableResources {
    public static int epg_broadcast_background_tile = R.drawable.epg_broadcast_background_tile;
    public static int epg_broadcast_background_tile_dark = R.drawable.epg_broadcast_background_tile_dark;
    public static int epg_loading_toast_background = R.drawable.epg_loading_toast_background;
    public static int epg_no_channels_icon = R.drawable.epg_no_channels_icon;
    public static int ic_live_triangle = R.drawable.ic_live_triangle;
}
