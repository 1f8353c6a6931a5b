/*
 * Holds two color resource ids copied from R into public static int fields.
 */
package epg;

public abstract class ColorResources {
    public static int epg_loading_indicator_background = R.color.epg_loading_indicator_background;
    public static int live = R.color.live;
}
