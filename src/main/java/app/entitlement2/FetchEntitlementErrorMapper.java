/*
 * Error function for the standard entitlement request: it converts whatever error the request
 * emits into an error Observable carrying an EntitlementException around the original cause.
 */
package app.entitlement2;

import rx.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchEntitlementErrorMapper extends Lambda implements Function1 {
    public static final FetchEntitlementErrorMapper instance= new FetchEntitlementErrorMapper();

    public FetchEntitlementErrorMapper() {
        super(1);
    }

    public  final Observable mapError(Throwable throwable) {
        // Rejects a null throwable.
        Intrinsics.checkNotNull(throwable);
        return Observable.error(new EntitlementException(throwable));
    }
    @Override
    public Object invoke(Object o) {
        return mapError((Throwable)o);
    }
}
