package app.ui.util;

import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionExtensionsKt {
    /**
     * Both arguments must be non-null; the call throws otherwise.
     */
    public static final void addSubscription(ln.b_2 compositeDisposable, Subscription subscription) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "<this>");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        compositeDisposable.a(subscription);
    }
}
