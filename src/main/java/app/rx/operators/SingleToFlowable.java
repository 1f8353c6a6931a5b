package app.rx.operators;

import hj.t_2;
import hj.u_2;

import ak.c_2;

import sm.b_2;

/**
 * Adapts a Single to a subscriber: success emits one value, error is forwarded.
 */
public final class SingleToFlowable extends hj.f_2 {
    public final u_2 b;

    public SingleToFlowable(u_2 source) {
        this.b = source;
    }

    @Override // hj.f_2
    public void J(b_2 subscriber) {
        this.b.c(new a_2(subscriber));
    }

    public static final class a_2 extends c_2 implements t_2 {
        public kj.b_2 c;

        public a_2(b_2 subscriber) {
            super(subscriber);
        }

        @Override // hj.t_2
        public void b(kj.b_2 disposable) {
            // The disposable is stored before the subscriber is signalled, so c is set by the time
            // cancel can run.
            if (oj.b_2.m(this.c, disposable)) {
                this.c = disposable;
                this.a.c(this);
            }
        }

        @Override // ak.c_2
        public void cancel() {
            super.cancel();
            // Cancelling also disposes the upstream Single subscription.
            this.c.d();
        }

        @Override // hj.t_2
        public void onError(Throwable error) {
            this.a.onError(error);
        }

        @Override // hj.t_2
        public void onSuccess(Object obj) {
            // The single success value is delivered through the base class d.
            d(obj);
        }
    }
}
