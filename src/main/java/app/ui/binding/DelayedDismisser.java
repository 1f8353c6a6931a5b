/*
 * Runs a dismiss callback on the main thread after a delay, 5000 ms unless another is given.
 * scheduleDismiss cancels whatever this instance posted before and posts afresh, so only the
 * latest schedule fires; cancel stops it entirely.
 */
package app.ui.binding;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedDismisser {
    public final long delayMillis;
    public final Handler handler;
    public final Function0<Unit> onDismiss;

    public DelayedDismisser(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
        this.delayMillis = 5000;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Bit 0 of i set means the caller left the delay out, so delayMillis is used.
     */
    public static void scheduleDismiss$default(DelayedDismisser delayedDismisser, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = delayedDismisser.delayMillis;
        }
        delayedDismisser.scheduleDismiss(j);
    }

    public static final void dismiss(DelayedDismisser delayedDismisser) {
        delayedDismisser.onDismiss.invoke();
    }

    public final void scheduleDismiss(long j) {
        cancel();
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                DelayedDismisser.dismiss(DelayedDismisser.this);
            }
        }, j);
    }

    public final void cancel() {
        this.handler.removeCallbacksAndMessages((Object) null);
    }
}
