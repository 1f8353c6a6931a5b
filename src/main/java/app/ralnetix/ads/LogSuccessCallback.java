/*
 * Success callback for the beacon requests that sendBeacons2 sends; it ignores the response and
 * only writes a debug log line.
 */
package app.ralnetix.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogSuccessCallback extends Lambda implements Function1 {
    /**
     * One shared instance, reused for every beacon request.
     */
    public static final LogSuccessCallback INSTANCE = new LogSuccessCallback();

    public LogSuccessCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        invoke((Void) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Void r2) {
        Log.d("RalneTix", "success");
    }
}
