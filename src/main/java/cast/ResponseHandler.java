package cast;

import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import kotlin.Unit;

import sk.l_2;

import tk.n_2;

// Forwards each entitlement response to the wrapped callback.
public final class ResponseHandler extends n_2 implements l_2 {

    /**
     * Receives each response after the cast in invoke; a non-EntitlementResponse value throws
     * ClassCastException before reaching it.
     */
    public final l_2 callback;

    public ResponseHandler(l_2 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onResponse(EntitlementResponse response) {
        callback.invoke((Object) response);
    }

    @Override
    public Object invoke(Object obj) {
        onResponse((EntitlementResponse) obj);
        return Unit.a;
    }
}
