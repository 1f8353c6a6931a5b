/*
 * Two static helpers: formatDate hands the work to LocaleProvider, and getServerOffset subtracts
 * TimeHelper's time from the device clock.
 */
package util;

import app.ui.binding.LocaleProvider;

import com.bradatra.api.utils.TimeHelper;

/** Dates as the EPG requests them, and the device clock's offset from the server's. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The day of the epoch-millisecond time as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return LocaleProvider.formatIsoDateMillis(millis);
    }

    /** How far the device's clock is ahead of the server's, in milliseconds. */
    public static long getServerOffset() {
        // Example: a device time of 100500 against 100000 gives 500. Subtracting the offset from
        // the device time gives back TimeHelper's time.
        return System.currentTimeMillis() - TimeHelper.getActualTimeMillis();
    }
}
