/*
 * Answers seek-bar queries for the player from window 0 of a Media3 timeline, reading that window
 * again on every call into one reused Window object. A start offset in milliseconds is kept only
 * for dynamic windows that are long enough to contain it, and it is subtracted from the reported
 * duration.
 */
package app.player;

import androidx.media3.common.Timeline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import player.control.PlayerControl;

public final class TimelinePositionTracker implements PlayerControl.SeekWindow {

    public final Timeline timeline;
    public final Timeline.Window window;
    public long startOffset;

    public /* synthetic */ TimelinePositionTracker(Timeline timeline, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of the mask is set, startOffset falls back to 0.
        this(timeline, (i & 2) != 0 ? 0L : j);
    }

    public TimelinePositionTracker(Timeline timeline, long startOffset) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        this.timeline = timeline;
        this.startOffset = startOffset;
        this.window = new Timeline.Window();
        Timeline.Window currentWindow = getCurrentWindow();
        // For example, a static window, or a dynamic window of 30000 ms with an offset of 40000,
        // resets the offset to 0; a dynamic 30000 ms window keeps an offset of 10000, and
        // getWindowDuration then returns 20000.
        if (!currentWindow.isDynamic || currentWindow.getDurationMs() < this.startOffset) {
            this.startOffset = 0L;
        }
    }

    @Override
    public long fractionToPosition(double fraction) {
        Timeline.Window currentWindow = getCurrentWindow();
        // With a window start of 1000 ms, a duration of 60000 ms and a fraction of 0.5, the result
        // is 1000 + 30000 = 31000.
        return (long) (currentWindow.windowStartTimeMs + (currentWindow.getDurationMs() * fraction));
    }

    @Override
    public boolean isDynamic() {
        return getCurrentWindow().isDynamic;
    }

    @Override
    public long getWindowStartPosition() {
        return getCurrentWindow().windowStartTimeMs + this.window.getDurationMs();
    }

    @Override
    public long getWindowEndPosition() {
        return getCurrentWindow().windowStartTimeMs;
    }

    @Override
    public long getWindowDuration() {
        return getCurrentWindow().getDurationMs() - this.startOffset;
    }

    public final Timeline.Window getCurrentWindow() {
        this.timeline.getWindow(0, this.window);
        return this.window;
    }
}
