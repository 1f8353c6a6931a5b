/*
 * Bound function reference to MorphQueue.onMorphingFinished, so invoking it advances that queue.
 * The receiver is cast to MorphQueue, so the constructor must be given a queue.
 */
package morph;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FinishCallback extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        this.notifyQueue();
        return Unit.INSTANCE;
    }

    public final void notifyQueue() {
        MorphQueue.advance((MorphQueue) this.receiver);
    }

    public FinishCallback(Object queue) {
        super(0, queue, MorphQueue.class, "onMorphingFinished", "onMorphingFinished()V", 0);
    }
}
