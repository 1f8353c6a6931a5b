/*
 * Turns time amounts into localized text. formatDuration turns a count of seconds into at most two
 * units (days and hours, hours and minutes, or minutes alone), and formatPeriod turns an ISO-8601
 * period string into one pluralized unit. Every string comes from LocalizationExtensionsKt
 * lookups, so the wording and number formatting depend on the given Context. formatDurationOrNull
 * and formatTimeLeft wrap formatDuration for nullable input and return null without calling it.
 * formatPeriod$default fills in the optional arguments of formatPeriod.
 */
package app.format;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;
import app.misc.StringRes;

import core.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Period;

public abstract class DurationFormat {
    /**
     * Units are truncated and leftover seconds are dropped. For 90061 s, days is 1, hours is 25
     * and minutes is 1501, so the day branch shows 1 day and 25 - 24 = 1 hour. Under 60 s, minutes
     * is 0 and the minute string is built with 0.
     */
    public static final String formatDuration(long seconds, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long days = timeUnit.toDays(seconds);
        long hours = timeUnit.toHours(seconds);
        long minutes = timeUnit.toMinutes(seconds);
        if (days != 0) {
            long hours2 = hours - TimeUnit.DAYS.toHours(days);
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_day_unit, days) + " " + LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_hour_unit, hours2);
        } else if (hours != 0) {
            // Only the minutes left after whole hours are shown: 3720 s gives hours 1 and minutes
            // 62, so 62 - 60 = 2 minutes.
            long minutes2 = minutes - TimeUnit.HOURS.toMinutes(hours);
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_hour_unit, hours) + " " + LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_minute_unit, minutes2);
        } else {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_minute_unit, minutes);
        }
    }

    /**
     * Picks one unit in this order: forced days, years, months, whole weeks, then plain days. A
     * non-null count replaces the parsed amount in whichever branch is chosen, and each branch
     * passes the same number twice to getLocalizedPlural. Period.parse throws on text that is not
     * an ISO-8601 period.
     */
    public static final String formatPeriod(Context context, String periodString, Boolean inDays, Integer count) {
        String string2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(periodString, "periodString");
        Period period = Period.parse(periodString);
        if (Intrinsics.areEqual(Boolean.TRUE, inDays)) {
            int days = period.getDays();
            if (count != null) {
                days = count;
            }

            int days2 = period.getDays();
            if (count != null) {
                days2 = count;
            }

            string2 = LocalizationExtensionsKt.getLocalizedPlural(context, StringRes.iap_period_days, days, days2);
        } else if (period.getYears() > 0) {
            int years = period.getYears();
            if (count != null) {
                years = count;
            }

            int years2 = period.getYears();
            if (count != null) {
                years2 = count;
            }

            string2 = LocalizationExtensionsKt.getLocalizedPlural(context, StringRes.iap_period_years, years, years2);
        } else if (period.getMonths() > 0) {
            int months = period.getMonths();
            if (count != null) {
                months = count;
            }

            int months2 = period.getMonths();
            if (count != null) {
                months2 = count;
            }

            string2 = LocalizationExtensionsKt.getLocalizedPlural(context, StringRes.iap_period_months, months, months2);
        } else if (period.getDays() / 7 >= 1 && period.getDays() % 7 == 0) {
            int days3 = period.getDays();
            if (count != null) {
                days3 = count;
            }

            int i = days3 / 7;
            int days4 = period.getDays();
            if (count != null) {
                days4 = count;
            }

            string2 = LocalizationExtensionsKt.getLocalizedPlural(context, StringRes.iap_period_weeks, i, days4 / 7);
        } else if (period.getDays() > 0 && period.getDays() % 7 != 0) {
            int days5 = period.getDays();
            if (count != null) {
                days5 = count;
            }

            int days6 = period.getDays();
            if (count != null) {
                days6 = count;
            }

            string2 = LocalizationExtensionsKt.getLocalizedPlural(context, StringRes.iap_period_days, days5, days6);
        } else {
            // Reached for a zero or negative period such as P0D; the caller gets an empty string
            // rather than an exception.
            Logger.warn("period", " can't be recognized" + period);
            string2 = "";
        }

        return string2;
    }

    /**
     * Bit 4 of the mask marks inDays as omitted and bit 8 marks count as omitted; they default to
     * false and null before formatPeriod runs.
     */
    public static String formatPeriod$default(Context context, String periodString, Boolean inDays, Integer count, int mask, Object marker) {
        if ((mask & 4) != 0) {
            inDays = false;
        }

        if ((mask & 8) != 0) {
            count = null;
        }

        return formatPeriod(context, periodString, inDays, count);
    }

    public static final String formatDurationOrNull(Long l, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return l != null ? formatDuration(l, context) : null;
    }

    public static final String formatTimeLeft(Long l, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The formatted duration becomes the argument of the time-left string, so 3720 s fills
        // that template with the one-hour-two-minutes text.
        return l != null ? LocalizationExtensionsKt.getLocalizedString(context, StringIds.iap_viewable_button_time_left, formatDuration(l, context)) : null;
    }
}
