/*
 * Adds an rx subscription to a CompositeSubscription after checking that both are non-null, so the
 * composite can unsubscribe it together with the others.
 */
package app.ui.util;

import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionExtensionsKt {
    public static final void addSubscription(rx.subscriptions.CompositeSubscription compositeDisposable, Subscription subscription) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "<this>");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        compositeDisposable.add(subscription);
    }
}
