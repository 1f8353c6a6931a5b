/*
 * Holds integer resource IDs for five view IDs, each named with the request_ prefix and keyed by
 * name.
 */
package app.res;

public abstract class IdRes {
    public static int request_failed_button = 2131428398;
    public static int request_failed_layout = 2131428399;
    public static int request_failed_text = 2131428400;
    public static int request_loading_progressbar = 2131428401;
    public static int request_view = 2131428402;
}
