/*
 * Serializes morphs on one view. Each enqueued morph gets a finish callback that calls back into
 * startNext. startNext starts the most recently added unfinished morph unless it is already
 * current.
 */
package morph;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MorphQueue {
    public final List queue = new ArrayList();
    public Morph current = null;

    public final void enqueue(Morph morph) {
        Intrinsics.checkNotNullParameter(morph, "morph");

        // When an animation is finished, start the next one in the queue
        morph.setOnFinished(new FinishCallback(this));
        queue.add(morph);

        Morph current = this.current;
        // Snapping finishes the current morph, and its callback calls startNext, so the new morph
        // starts through that chain.
        if ((current != null) && current.isQueued()) {
            // snap previous morph to end
            current.snapToEnd();
        } else {
            startNext();
        }
    }

    public final void clear() {
        queue.clear();
    }

    public final Morph getCurrent(Object thisRef, KProperty prop) {
        Intrinsics.checkNotNullParameter(prop, "prop");
        return current;
    }

    public final void setCurrent(Object thisRef, KProperty prop, Morph value) {
        Intrinsics.checkNotNullParameter(prop, "prop");
        current = value;
    }

    public final void startNext() {
        // Drops finished entries first: with [A finished, B, C] the list becomes [B, C] and C
        // starts, while B stays in the list unstarted.
        CollectionsKt.removeAll(queue, PendingFilter.INSTANCE);

        // pick last added Morph as current
        Morph next = (Morph) CollectionsKt.lastOrNull(queue);
        if ((next != null) && (next != current)) {
            current = next;
            next.start();
        }
    }

    public final void onMorphingFinished() {
        if (!queue.isEmpty()) {
            startNext();
        }
    }

    public static final void advance(MorphQueue $this) {
        $this.onMorphingFinished();
    }

}
