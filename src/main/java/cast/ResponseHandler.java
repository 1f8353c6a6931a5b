/*
 * Adapts a Kotlin one-argument function so items emitted by loadEntitlement are cast to
 * EntitlementResponse and passed to the success callback, returning Unit as Kotlin function types
 * require.
 */
package cast;

import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Forwards each entitlement response to the wrapped callback.
public final class ResponseHandler extends Lambda implements Function1 {

    public final Function1 callback;

    public ResponseHandler(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onResponse(EntitlementResponse response) {
        callback.invoke((Object) response);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-EntitlementResponse item throws ClassCastException here.
        onResponse((EntitlementResponse) obj);
        return Unit.INSTANCE;
    }
}
