/*
 * Click listener that passes a click to onSingleClick only when at least DEBOUNCE_MS has passed
 * since the last accepted click on a view with the same id.
 */
package ui.picker;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int DEBOUNCE_MS = 1000;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Keyed by view id, so views that share an id, including views with no id, share one
     * timestamp.
     */
    public final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Long l = this.lastClickTimes.get(view.getId()) != null ? this.lastClickTimes.get(view.getId()) : null;
        // A view with no entry counts as last clicked at time 0.
        long longValue = l == null ? 0 : l.longValue();
        // Ignore clicks on the same view that come within DEBOUNCE_MS of the previous one.
        if (SystemClock.elapsedRealtime() - longValue < ((long) DEBOUNCE_MS)) {
            return;
        }
        // Only accepted clicks are recorded. After a click accepted at 5000 ms, a click at 5600 is
        // dropped and one at 6000 passes, because dropped clicks don't move the window.
        this.lastClickTimes.put(view.getId(), SystemClock.elapsedRealtime());
        onSingleClick(view);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
