/*
 * Static parsers turn VAST Duration and skipoffset strings into milliseconds, giving -1 for
 * anything they can't use, and a helper fills in the error macro.
 */
package util;

/**
 * VAST time values and error macros.
 */
public final class VastUtils {

    private VastUtils() {
    }

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds, or -1 when absent or malformed. */
    public static long parseDuration(String duration) {
        if (duration == null) {
            return -1L;
        }
        // Exactly three colon-separated fields are needed. Hours and minutes must be whole
        // numbers, and seconds may have a fraction. Example: "00:01:30.5" gives 60000 + 30500 =
        // 90500.
        String[] parts = duration.trim().split(":");
        if (parts.length != 3) {
            return -1L;
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            return (hours * 3600L + minutes * 60L) * 1000L + Math.round(seconds * 1000.0);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * A skip offset as a time ("HH:MM:SS[.mmm]") or as a percentage of the ad's duration ("25%"),
     * in milliseconds; -1 when absent or malformed.
     */
    public static long parseSkipOffset(String skipOffset, long durationMs) {
        if (skipOffset == null) {
            return -1L;
        }
        String value = skipOffset.trim();
        if (value.endsWith("%")) {
            try {
                double percent = Double.parseDouble(value.substring(0, value.length() - 1));
                // Example: "25%" of a 30000 ms ad gives 7500, so the ad's duration must be known
                // first. Any value without a percent sign goes to parseDuration.
                return Math.round(durationMs * percent / 100.0);
            } catch (NumberFormatException e) {
                return -1L;
            }
        }
        return parseDuration(value);
    }

    /** The error URI with its [ERRORCODE] macro filled in. */
    public static String replaceErrorCode(String uri, int errorCode) {
        // Every occurrence of the macro is replaced: "e=[ERRORCODE]" with code 7 becomes "e=7".
        return uri.replace("[ERRORCODE]", String.valueOf(errorCode));
    }
}
