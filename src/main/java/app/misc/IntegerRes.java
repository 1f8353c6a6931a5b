/*
 * Holds two ints named for loading epg days back and forward.
 */
package app.misc;

public abstract class IntegerRes {
    public static int epg_load_days_back = 2131492874;
    public static int epg_load_days_forward = 2131492875;
}
