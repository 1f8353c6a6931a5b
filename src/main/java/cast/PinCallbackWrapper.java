/*
 * Adapts the callback passed to showPinPrompt into the Function1 that PinCodeDialog receives. Each
 * invoke passes the entered string straight to that callback and returns Unit.
 */
package cast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinCallbackWrapper extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function1<? super String, Unit> callback;

    public PinCallbackWrapper(Function1<? super String, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(String it) {
        invokeCallback(it);
        return Unit.INSTANCE;
    }

    public final void invokeCallback(String it) {
        this.callback.invoke(it);
    }
}
