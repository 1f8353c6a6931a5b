/*
 * Immutable value that AdsPresenterImpl builds from one AdData, with duration and skip offset
 * already cut from milliseconds to whole seconds. It does not override equals or hashCode, so two
 * Ad2 objects with equal fields are still distinct keys. AdsPresenterImpl relies on that identity
 * to map each queued ad to its media URL.
 */
package app.ads;

/**
 * One ad of an ad break as the ad overlay shows it: its title, where a tap on the ad link leads,
 * its place in the break ("2/3"), its length in seconds and the seconds after which it may be skipped
 * (0 when it may not).
 */
public final class Ad2 {

    public final String title;
    public final String clickUrl;
    public final Position position;
    public final long duration;
    public final long skipOffset;

    public Ad2(String title, String clickUrl, Position position, long duration, long skipOffset) {
        this.title = title;
        this.clickUrl = clickUrl;
        this.position = position;
        this.duration = duration;
        this.skipOffset = skipOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Position getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /** The seconds the skip button counts down before it may be pressed. */
    public long getDurationSeconds() {
        // Returns skipOffset, not duration.
        return skipOffset;
    }

    /** Only an ad that may be skipped counts down to its skip button. */
    public boolean hasCountdown() {
        // An offset of 0, including one under 1000 ms before division, gives no countdown.
        return skipOffset > 0L;
    }

    /** The ad's place in its break: index of total, counted from 1. */
    public static final class Position {
        public final int index;
        public final int total;

        /**
         * AdsPresenterImpl numbers ads from 1 over playable ads only, so index runs from 1 to
         * total.
         */
        public Position(int index, int total) {
            this.index = index;
            this.total = total;
        }

        public int getIndex() {
            return index;
        }

        public int getTotal() {
            return total;
        }
    }
}
