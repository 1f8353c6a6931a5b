/*
 * Wraps a zero-argument Kotlin function so that invoking this lambda runs it through callReset and
 * always returns Unit.INSTANCE.
 */
package app.parentalcontrol;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetPinCodeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $resetPinCode;

    public ResetPinCodeAction(Function0<Unit> function0) {
        // Arity 0 matches Function0.
        super(0);
        this.$resetPinCode = function0;
    }

    @Override
    public Unit invoke() {
        callReset();
        return Unit.INSTANCE;
    }

    public final void callReset() {
        this.$resetPinCode.invoke();
    }
}
