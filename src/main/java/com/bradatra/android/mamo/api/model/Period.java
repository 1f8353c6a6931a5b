/*
 * Describes a recurring period, either filled field by field through the no-argument constructor
 * or built by parse from ISO-8601 text. parse sets exactly one count, the one matching unit, and
 * leaves the other two null.
 */
package com.bradatra.android.mamo.api.model;

/** A recurring period of an offer: one unit ("day", "month", "year") and its counts. */
public class Period {
    private String unit;
    private Integer days;
    private Integer months;
    private Integer years;

    public Period() {
    }

    private Period(String unit, Integer days, Integer months, Integer years) {
        this.unit = unit;
        this.days = days;
        this.months = months;
        this.years = years;
    }

    /** Reads an ISO-8601 period such as "P1M", "P7D", "P1Y" or "P2W". */
    public static Period parse(String text) {
        // The pattern must match the whole text and allows one number and one unit only, so
        // "P1Y2M", "PT1H" or a lowercase "p1m" throw IllegalArgumentException, and a null text
        // throws from matcher.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("P(\\d+)([DWMY])").matcher(text);
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a period: " + text);
        }
        // Digits too many for an int, such as "P99999999999D", make parseInt throw
        // NumberFormatException.
        int n = Integer.parseInt(m.group(1));
        switch (m.group(2)) {
            case "D":
                return new Period("day", n, null, null);
            case "W":
                // Weeks become days, so "P2W" gives unit "day" with days 14.
                return new Period("day", n * 7, null, null);
            case "M":
                return new Period("month", null, n, null);
            // Only Y reaches the default, since the pattern admits no other letter, so "P3Y" gives
            // unit "year" with years 3.
            default:
                return new Period("year", null, null, n);
        }
    }

    public String getUnit() {
        return unit;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getMonths() {
        return months;
    }

    public Integer getYears() {
        return years;
    }
}
