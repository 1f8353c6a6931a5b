package app.rx.operators;

import hj.s_2;
import hj.t_2;
import hj.u_2;

import kj.b_2;

import nj.d_2;

/**
 * Runs the consumer with the success value before passing it downstream; errors and subscription
 * pass through unchanged.
 */
public final class SingleDoOnSuccess extends s_2 {
    public final d_2 b;
    public final u_2 a;

    public SingleDoOnSuccess(u_2 source, d_2 consumer) {
        this.a = source;
        this.b = consumer;
    }

    @Override // hj.s_2
    public void k(t_2 observer) {
        this.a.c(new a_2(observer));
    }

    public final class a_2 implements t_2 {
        public final t_2 a;

        public a_2(t_2 observer) {
            this.a = observer;
        }

        @Override // hj.t_2
        public void b(b_2 disposable) {
            this.a.b(disposable);
        }

        @Override // hj.t_2
        public void onError(Throwable error) {
            this.a.onError(error);
        }

        @Override // hj.t_2
        public void onSuccess(Object obj) {
            // If the consumer throws, downstream gets that exception instead of the value; the
            // return keeps it from receiving both signals.
            try {
                SingleDoOnSuccess.this.b.b(obj);
            } catch (Throwable e) {
                lj.b_2.b(e);
                this.a.onError(e);
                return;
            }
            this.a.onSuccess(obj);
        }
    }
}
