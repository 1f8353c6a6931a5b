/*
 * Formats and parses dates, times and durations for display. Each SimpleDateFormat sits in a
 * ThreadLocal so every thread gets its own instance, since SimpleDateFormat is not safe to share
 * between threads. Device-locale patterns take their locale from getDeviceLocale, while the ISO
 * pattern is fixed to English. Units differ: broadcast times, formatTimeOfDay, formatRelativeDay
 * and formatHoursAndMinutes take seconds, while the day/month, short-day, ISO and duration
 * formatters take milliseconds.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.os.Build;

import com.bradatra.android.mamo.api.model.Broadcast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class LocaleProvider {
    /**
     * Built lazily once per thread with the device locale current at that moment, so a thread that
     * already holds a format keeps the old locale after a change.
     */
    public static final ThreadLocal dayMonthFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("d MMM", getDeviceLocale());
        }
    };
    public static final ThreadLocal timeFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", getDeviceLocale());
        }
    };
    public static final ThreadLocal shortDayFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("EEE", getDeviceLocale());
        }
    };
    public static final ThreadLocal fullDayFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("EEEE", getDeviceLocale());
        }
    };
    public static final ThreadLocal paddedDayMonthFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("dd LLL", getDeviceLocale());
        }
    };
    public static final ThreadLocal shortMonthDayFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("d LLL", getDeviceLocale());
        }
    };
    /**
     * The English locale keeps the yyyy-MM-dd text independent of the device locale. The default
     * time zone still applies, so one instant can give different dates in different zones.
     */
    public static ThreadLocal isoDateFormat = new ThreadLocal() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        }
    };

    /** Input is milliseconds, shown as the ISO date (yyyy-MM-dd) of that moment. */
    public static String formatTimestamp(long timeMs) {
        return ((SimpleDateFormat) isoDateFormat.get()).format(new Date(timeMs));
    }

    public static int getBroadcastProgressPercent(Broadcast broadcast2) {
        if (broadcast2 != null) {
            // Start and stop are seconds, and stop here becomes the duration in ms. Example: start
            // 1000 s, stop 1100 s and now 1050 s give 50000 * 100 / 100000 = 50. The result is not
            // clamped, so it is negative before the start and above 100 after the end.
            long start = broadcast2.getStart() * 1000;
            long stop = (broadcast2.getStop() * 1000) - start;
            return Double.valueOf(((double) (System.currentTimeMillis() - start)) * 100.0d / ((double) stop))
                    .intValue();
        }
        return 0;
    }

    public static String formatTimeOfDay(long j) {
        // Takes epoch seconds, not milliseconds, and shows HH:mm in the default time zone.
        return ((SimpleDateFormat) timeFormat.get()).format(new Date(1000 * j));
    }

    public static String formatClockDuration(long j) {
        // Under an hour this gives mm:ss, so 125000 ms gives 02:05. Otherwise hours are
        // space-padded to two places: 3725000 ms is 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 =
        // 5 seconds, giving " 1:02:05".
        long millis = TimeUnit.MILLISECONDS.toHours(j);
        long millis2 = TimeUnit.MILLISECONDS.toMinutes(j);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(j);
        if (millis == 0) {
            return String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(TimeUnit.SECONDS.toMinutes(seconds)),
                    Long.valueOf(seconds % 60));
        }
        return String.format(Locale.getDefault(), "%2d:%02d:%02d", Long.valueOf(millis),
                Long.valueOf(millis2 - TimeUnit.HOURS.toMinutes(millis)),
                Long.valueOf(seconds - (TimeUnit.HOURS.toSeconds(millis) + TimeUnit.MINUTES.toSeconds(
                        millis2 - TimeUnit.HOURS.toMinutes(millis)))));
    }

    public static String formatDurationText(long j, boolean z) {
        long millis = TimeUnit.MILLISECONDS.toHours(j);
        long millis2 = TimeUnit.MILLISECONDS.toMinutes(j);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(j);
        // z picks suffixed text over colons. 7000 ms gives 07s or 07, 125000 ms gives 02m 05s or
        // 02:05, and 3725000 ms gives " 1h 02m 05s" or " 1:02:05".
        if (millis2 == 0 && millis == 0) {
            if (z) {
                // The second argument is not used by the pattern, and String.format ignores extra
                // arguments.
                return String.format(Locale.getDefault(), "%02ds", Long.valueOf(TimeUnit.SECONDS.toSeconds(seconds)),
                        Long.valueOf(seconds % 60));
            }
            return String.format(Locale.getDefault(), "%02d", Long.valueOf(TimeUnit.SECONDS.toSeconds(seconds)),
                    Long.valueOf(seconds % 60));
        } else if (millis == 0) {
            if (z) {
                return String.format(Locale.getDefault(), "%02dm %02ds",
                        Long.valueOf(TimeUnit.SECONDS.toMinutes(seconds)), Long.valueOf(seconds % 60));
            }
            return String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(TimeUnit.SECONDS.toMinutes(seconds)),
                    Long.valueOf(seconds % 60));
        } else {
            if (z) {
                return String.format(Locale.getDefault(), "%2dh %02dm %02ds", Long.valueOf(millis),
                        Long.valueOf(millis2 - TimeUnit.HOURS.toMinutes(millis)),
                        Long.valueOf(seconds - (TimeUnit.HOURS.toSeconds(millis) + TimeUnit.MINUTES.toSeconds(
                                millis2 - TimeUnit.HOURS.toMinutes(millis)))));
            }
            return String.format(Locale.getDefault(), "%2d:%02d:%02d", Long.valueOf(millis),
                    Long.valueOf(millis2 - TimeUnit.HOURS.toMinutes(millis)),
                    Long.valueOf(seconds - (TimeUnit.HOURS.toSeconds(millis) + TimeUnit.MINUTES.toSeconds(
                            millis2 - TimeUnit.HOURS.toMinutes(millis)))));
        }
    }

    public static String formatDayMonth(long j) {
        return ((SimpleDateFormat) dayMonthFormat.get()).format(new Date(j));
    }

    public static String formatRelativeDay(int i, String str, String str2) {
        // i is epoch seconds, widened to long before multiplying so the product cannot overflow
        // int. Returns str2 for today and str for yesterday (field 5 is DAY_OF_MONTH), otherwise d
        // MMM in the device locale.
        long j = ((long) i) * 1000;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(j));
        Calendar instance2 = Calendar.getInstance();
        Calendar instance3 = Calendar.getInstance();
        instance3.add(5, -1);
        if (isSameDay(instance, instance2)) {
            return str2;
        }
        if (isSameDay(instance, instance3)) {
            return str;
        }
        return ((SimpleDateFormat) dayMonthFormat.get()).format(new Date(j));
    }

    public static String formatPaddedDayMonth(long j) {
        return ((SimpleDateFormat) paddedDayMonthFormat.get()).format(new Date(j));
    }

    public static String formatShortDayMonth(long j) {
        return ((SimpleDateFormat) shortMonthDayFormat.get()).format(new Date(j));
    }

    public static String formatHoursAndMinutes(int i, String str, String str2, String str3) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // i is seconds, and leftover seconds are dropped. 5400 gives str with 1 and 30, 3600 gives
        // str2 with 1, and 59 gives str3 with 0, so each caller format must take int arguments in
        // that order.
        int hours = (int) timeUnit.toHours((long) i);
        int minutes = (int) timeUnit.toMinutes((long) (i - (hours * 3600)));
        if (hours <= 0) {
            return String.format(str3, Integer.valueOf(minutes));
        }
        if (minutes <= 0) {
            return String.format(str2, Integer.valueOf(hours));
        }
        return String.format(str, Integer.valueOf(hours), Integer.valueOf(minutes));
    }

    public static Long getTomorrowMidnightMillis(String str) {
        // Fields 11 to 14 are hour of day, minute, second and millisecond. Clearing them and then
        // adding a day (field 5) gives the next midnight in the named zone; an unknown zone id
        // makes TimeZone fall back to GMT.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(str));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.add(5, 1);
        return Long.valueOf(instance.getTimeInMillis());
    }

    public static String formatIsoDateMillis(long j) {
        return formatIsoDate(new Date(j));
    }

    public static String formatIsoDate(Date date) {
        return ((SimpleDateFormat) isoDateFormat.get()).format(date);
    }

    public static int daysToSeconds(int i) {
        // Stays within int range only up to 24855 days.
        return i * 24 * 60 * 60;
    }

    public static Locale getDeviceLocale() {
        if (Build.VERSION.SDK_INT >= 24) {
            // Resources.getSystem() reads the system configuration, so an app-level locale
            // override is not seen; API 24 and later take the first entry of the locale list.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    public static long parseIsoDateToSeconds(String str) {
        try {
            // Parses to midnight of that date in the default time zone and returns epoch seconds;
            // a ParseException for a bad string is rethrown unchanged through sneakyThrow.
            return TimeUnit.MILLISECONDS.toSeconds(((SimpleDateFormat) isoDateFormat.get()).parse(str).getTime());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String formatShortDay(long j) {
        return ((SimpleDateFormat) shortDayFormat.get()).format(new Date(j));
    }

    public static boolean isSameDay(Calendar calendar, Calendar calendar2) {
        // Fields 1 and 6 are YEAR and DAY_OF_YEAR, each read in its calendar's own time zone.
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    public static long getCurrentSecondOfDay() {
        return secondOfDay(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    public static long secondOfDay(long j) {
        // Epoch modulo 86400 counts from UTC midnight, not local midnight: 90000 gives 3600.
        return j % 86400;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
