/*
 * Immutable window. Both checks read the clock on each call, in whole epoch seconds with the
 * milliseconds cut off.
 */
package app.details;

/**
 * The time window a playback is broadcast in (epoch seconds, taken from its content metadata; null
 * when the content has no schedule), and where the present stands in it.
 */
public final class Schedule {
    private final Integer start;
    private final Integer end;

    public Schedule(Integer start, Integer end) {
        this.start = start;
        this.end = end;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    /** True once the end has passed; content without an end never ends. */
    public boolean getHasEnded() {
        return end != null && System.currentTimeMillis() / 1000 >= end;
    }

    /**
     * Seconds from the start to now while the window is on air, so playback can begin where the
     * broadcast stands; null before the start, after the end, or without a window.
     */
    public Long getStartOffsetSeconds() {
        long now = System.currentTimeMillis() / 1000;
        // The window is half-open: on air from start up to, but not including, end. For example,
        // with start 1000 and end 4600, now 2000 gives 1000. Now 4600 gives null, and getHasEnded
        // is then true.
        if (start == null || end == null || now < start || now >= end) {
            return null;
        }
        return now - start;
    }
}
