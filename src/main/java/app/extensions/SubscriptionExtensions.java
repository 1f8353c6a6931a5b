/*
 * Helps manage RxJava 1 subscriptions. One helper adds to a caller's CompositeSubscription, while
 * another pair keeps a class-wide registry that groups subscriptions per owner until
 * unsubscribeAll releases them together. The registry methods are synchronized on the class, so
 * adds and releases from different threads see one consistent map. logObject hands any object to
 * the event bus. The eight ActionAdapter classes each wrap a Kotlin one-argument function as an Rx
 * Action1, so it can be passed where Rx expects a callback.
 */
package app.extensions;

import rx.functions.Action1;

import pc.RxEventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Extension functions for Rx subscriptions.
 */
public abstract class SubscriptionExtensions {

    public static final void addSubscription(rx.subscriptions.CompositeSubscription addSubscription, Subscription subscription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addSubscription, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "subscription");
        // The composite's own rules apply, so adding to one that is already unsubscribed
        // unsubscribes the new subscription at once.
        addSubscription.add(subscription);
    }

    /** The subscriptions kept for each owner until unsubscribeAll(owner). */
    private static final Map<Object, CompositeSubscription> byOwner = new WeakHashMap<>();

    /**
     * Keeps the subscription with the owner's others, to be released together by unsubscribeAll.
     */
    public static final synchronized void addSubscription(Subscription subscription, Object owner) {
        // Both the subscription and the owner must be non-null; a null throws before the map is
        // touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        // Owners are matched by equals and held weakly: once an owner is collected, its entry
        // leaves the map and unsubscribeAll can no longer reach those subscriptions.
        CompositeSubscription subscriptions = byOwner.get(owner);
        // The first add for an owner creates its composite and later adds reuse it, so one
        // unsubscribeAll call ends all of them.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            byOwner.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    /** Unsubscribes everything added for the owner with addSubscription(subscription, owner). */
    public static final synchronized void unsubscribeAll(Object owner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        // Removing the entry before unsubscribing means a later add for the same owner starts a
        // fresh composite instead of landing in an already unsubscribed one.
        CompositeSubscription subscriptions = byOwner.remove(owner);
        // For an owner with nothing registered, or one already released, the call does nothing.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public static final void logObject(Object logObject) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logObject, "<this>");
        // Posts the receiver unchanged to RxEventBus through its companion.
        RxEventBus.Companion.post(logObject);
    }

    /**
     * The eight adapters, A to H, are identical: each passes its argument to the wrapped function
     * and drops the function's return value.
     */
    public static final class ActionAdapterA implements Action1 {
        public final Function1 function;

        public ActionAdapterA(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            // Runs on whatever thread the Rx source calls it from, and any exception from the
            // function propagates to that caller.
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterB implements Action1 {
        public final Function1 function;

        public ActionAdapterB(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterC implements Action1 {
        public final Function1 function;

        public ActionAdapterC(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterD implements Action1 {
        public final Function1 function;

        public ActionAdapterD(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterE implements Action1 {
        public final Function1 function;

        public ActionAdapterE(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterF implements Action1 {
        public final Function1 function;

        public ActionAdapterF(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterG implements Action1 {
        public final Function1 function;

        public ActionAdapterG(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    public static final class ActionAdapterH implements Action1 {
        public final Function1 function;

        public ActionAdapterH(Function1 function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }
}
