/*
 * Repeats a block on the given handler's thread. start posts a runnable that re-posts itself every
 * period and then runs the block; stop removes it.
 */
package timer;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block on the handler's thread again and again, every period seconds, until stopped.
 */
public final class ProgressTimer {
    public final Handler handler;
    public final Function0<?> block;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted first, so a block that stops the timer ends it.
            handler.postDelayed(this, periodMillis);
            block.invoke();
        }
    };

    /**
     * Kept in milliseconds and read at every tick. start(5, 0) ticks at once and then every 5000
     * ms.
     */
    private long periodMillis;

    public ProgressTimer(Handler handler, Function0<?> block) {
        this.handler = handler;
        this.block = block;
    }

    /** Starts ticking every period seconds, the first tick after initialDelay seconds; a running timer is restarted. */
    public final void start(long period, long initialDelay) {
        // Removing the pending tick first keeps a restarted timer to a single chain of ticks.
        handler.removeCallbacks(tick);
        periodMillis = period * 1000L;
        handler.postDelayed(tick, initialDelay * 1000L);
    }

    public final void stop() {
        handler.removeCallbacks(tick);
    }
}
