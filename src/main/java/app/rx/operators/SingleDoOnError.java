package app.rx.operators;

import hj.s_2;
import hj.t_2;
import hj.u_2;

import kj.b_2;

import lj.a_2;

import nj.d_2;

/**
 * Runs the consumer on the error path before the error is passed downstream; subscription and
 * success pass through unchanged.
 */
public final class SingleDoOnError extends s_2 {
    public final d_2 b;
    public final u_2 a;

    public SingleDoOnError(u_2 source, d_2 consumer) {
        this.a = source;
        this.b = consumer;
    }

    @Override // hj.s_2
    public void k(t_2 observer) {
        this.a.c(new a_3(observer));
    }

    public final class a_3 implements t_2 {
        public final t_2 a;

        public a_3(t_2 observer) {
            this.a = observer;
        }

        @Override // hj.t_2
        public void b(b_2 disposable) {
            this.a.b(disposable);
        }

        @Override // hj.t_2
        public void onError(Throwable error) {
            // If the consumer throws, downstream receives a composite holding both the original
            // error and the consumer's, so neither is lost.
            try {
                SingleDoOnError.this.b.b(error);
            } catch (Throwable e) {
                lj.b_2.b(e);
                error = new a_2(error, e);
            }
            this.a.onError(error);
        }

        @Override // hj.t_2
        public void onSuccess(Object obj) {
            this.a.onSuccess(obj);
        }
    }
}
