/*
 * Wraps CastBaseActivity.onCastingError as a no-argument Kotlin function reference, which
 * CastManager receives in onCreate. invoke casts the receiver to CastBaseActivity, calls the hook
 * and returns Unit.
 */
package cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class CastingErrorReference
        extends FunctionReference
        implements Function0 {
    public CastingErrorReference(Object receiver) {
        super(0, receiver, CastBaseActivity.class, "onCastingError", "onCastingError()V", 0);
    }

    @Override
    public Unit invoke() {
        invokeOnCastingError();
        return Unit.INSTANCE;
    }

    public final void invokeOnCastingError() {
        ((CastBaseActivity) this.receiver).onCastingError();
    }
}
