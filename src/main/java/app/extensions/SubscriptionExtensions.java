package app.extensions;

import bn.b_2;

import core.RxEventBus;

import rx.Subscription;

import sk.l_2;

/**
 * Extension functions for Rx subscriptions.
 */
public abstract class SubscriptionExtensions {

    /**
     * Delegates to the receiver's add; both the receiver and the subscription must be non-null.
     */
    public static final void addSubscription(ln.b_2 addSubscription, Subscription subscription) {
        tk.m_2.f(addSubscription, "<this>");
        tk.m_2.f(subscription, "subscription");
        addSubscription.a(subscription);
    }

    /**
     * Despite its name this posts the receiver to the event bus; it does not log it.
     */
    public static final void logObject(Object logObject) {
        tk.m_2.f(logObject, "<this>");
        RxEventBus.Companion.post(logObject);
    }

    /**
     * Wraps a one-argument function as an action; it forwards each call argument unchanged and
     * discards the function's result.
     */
    public static final class ActionAdapterA implements b_2 {
        public final l_2 function;

        /**
         * A null function fails here at construction rather than later at call time.
         */
        public ActionAdapterA(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA; the classes differ only by type.
     */
    public static final class ActionAdapterB implements b_2 {
        public final l_2 function;

        public ActionAdapterB(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterC implements b_2 {
        public final l_2 function;

        public ActionAdapterC(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterD implements b_2 {
        public final l_2 function;

        public ActionAdapterD(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterE implements b_2 {
        public final l_2 function;

        public ActionAdapterE(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterF implements b_2 {
        public final l_2 function;

        public ActionAdapterF(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterG implements b_2 {
        public final l_2 function;

        public ActionAdapterG(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }

    /**
     * Same forwarding as ActionAdapterA.
     */
    public static final class ActionAdapterH implements b_2 {
        public final l_2 function;

        public ActionAdapterH(l_2 function) {
            tk.m_2.f(function, "function");
            this.function = function;
        }

        @Override
        public final void call(Object p1) {
            this.function.invoke(p1);
        }
    }
}
