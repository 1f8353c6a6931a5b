/*
 * Predicate for MorphQueue.startNext's removeAll: returns true, meaning remove, for null entries
 * and finished morphs, so only pending ones stay.
 */
package morph;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PendingFilter extends Lambda<Boolean> implements Function1<Morph, Boolean> {
    public static final PendingFilter INSTANCE = new PendingFilter();

    public PendingFilter() {
        super(1);
    }

    public final Boolean invoke(Morph it) {
        return it != null ? it.isFinished() : true;
    }
}
