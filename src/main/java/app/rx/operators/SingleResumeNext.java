package app.rx.operators;

import hj.s_2;
import hj.t_2;
import hj.u_2;

import java.util.concurrent.atomic.AtomicReference;

import nj.e_2;

import rj.f_2;

/**
 * On error, subscribes to the Single that nextFunction builds from that error; success passes
 * straight through.
 */
public final class SingleResumeNext extends s_2 {
    public final e_2 b;
    public final u_2 a;

    public SingleResumeNext(u_2 source, e_2 nextFunction) {
        this.a = source;
        this.b = nextFunction;
    }

    @Override // hj.s_2
    public void k(t_2 observer) {
        this.a.c(new a_2(observer, this.b));
    }

    public static final class a_2 extends AtomicReference implements t_2, kj.b_2 {
        public final t_2 a;
        public final e_2 b;

        public a_2(t_2 observer, e_2 nextFunction) {
            this.a = observer;
            this.b = nextFunction;
        }

        @Override // hj.t_2
        public void b(kj.b_2 disposable) {
            // Downstream receives this wrapper, not the upstream disposable, so disposing it keeps
            // working after the switch to the fallback.
            if (oj.b_2.l(this, disposable)) {
                this.a.b(this);
            }
        }

        @Override // kj.b_2
        public void d() {
            oj.b_2.b(this);
        }

        @Override // kj.b_2
        public boolean f() {
            return oj.b_2.g((kj.b_2) get());
        }

        @Override // hj.t_2
        public void onError(Throwable error) {
            u_2 next;
            try {
                // A null result is rejected with that message; a throw or null result is combined
                // with the original error into one composite sent downstream.
                next = (u_2) pj.b_2.d(this.b.apply(error), "The nextFunction returned a null SingleSource.");
            } catch (Throwable e) {
                lj.b_2.b(e);
                this.a.onError(new lj.a_2(error, e));
                return;
            }
            // The fallback is subscribed with this wrapper and the original observer.
            next.c(new f_2(this, this.a));
        }

        @Override // hj.t_2
        public void onSuccess(Object obj) {
            this.a.onSuccess(obj);
        }
    }
}
