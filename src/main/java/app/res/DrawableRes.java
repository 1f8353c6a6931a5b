/*
 * Holds integer resource IDs for three drawable resources, keyed by name.
 */
package app.res;

public abstract class DrawableRes {
    public static int btn_request_view = 2131230826;
    public static int ic_arrow_back_light = 2131231043;
    public static int ic_close_light = 2131231070;
}
