/*
 * Error function applied to the pre-flight request, re-emitting any failure as an error Observable
 * whose exception is a PreFlightException wrapping the original throwable; it keeps no state, so
 * one shared instance serves every call.
 */
package app.entitlement2;

import rx.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreFlightErrorMapper extends Lambda implements Function1 {
    public static final PreFlightErrorMapper instance= new PreFlightErrorMapper();

    public PreFlightErrorMapper() {
        super(1);
    }

    public  final Observable mapError(Throwable throwable) {
        Intrinsics.checkNotNull(throwable);

        return Observable.error(new PreFlightException(throwable));
    }
    @Override
    public Object invoke(Object o) {
        return mapError((Throwable)o);
    }
}
