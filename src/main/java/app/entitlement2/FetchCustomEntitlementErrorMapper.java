/*
 * Stateless error function for the custom entitlement request: any throwable is wrapped in an
 * EntitlementException and re-emitted as an error Observable.
 */
package app.entitlement2;

import rx.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchCustomEntitlementErrorMapper extends Lambda implements Function1 {
    public static final FetchCustomEntitlementErrorMapper instance= new FetchCustomEntitlementErrorMapper();

    public FetchCustomEntitlementErrorMapper() {
        super(1);
    }

    public  final Observable mapError(Throwable throwable) {
        // A null throwable fails here instead of being wrapped.
        Intrinsics.checkNotNull(throwable);
        return Observable.error(new EntitlementException(throwable));
    }
    @Override
    public Object invoke(Object o) {
        return mapError((Throwable)o);
    }
}
