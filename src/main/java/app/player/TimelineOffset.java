/*
 * Pairs a media3 Timeline with an offset in milliseconds and reports whether that offset applies.
 */
package app.player;

import androidx.media3.common.Timeline;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An offset into the first window of a timeline. Like TimelinePositionTracker's start offset, it
 * holds only for a dynamic window that is at least as long as the offset.
 */
public final class TimelineOffset {

    public final Timeline timeline;
    public final long offset;

    /**
     * When bit 2 of mask is set, the offset argument is dropped in favour of 0, and hasOffset is
     * then always false.
     */
    public /* synthetic */ TimelineOffset(Timeline timeline, long offset, int mask, DefaultConstructorMarker marker) {
        this(timeline, (mask & 2) != 0 ? 0L : offset);
    }

    public TimelineOffset(Timeline timeline, long offset) {
        this.timeline = timeline;
        this.offset = offset;
    }

    public boolean hasOffset() {
        Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
        // Window 0 is read again on each call. E.g. an offset of 5000 applies in a dynamic window
        // of 8000 ms but not in one of 3000 ms; a zero offset or an unknown duration
        // (C.TIME_UNSET, which is negative) also gives false.
        return offset > 0L && window.isDynamic && window.getDurationMs() >= offset;
    }

    public long getOffset() {
        return offset;
    }
}
