package app.rx.operators;

import hj.s_2;
import hj.t_2;

import kj.c_2;

/**
 * Emits the stored value synchronously to each subscriber and never signals an error.
 */
public final class SingleJust extends s_2 {
    public final Object a;

    public SingleJust(Object obj) {
        this.a = obj;
    }

    @Override // hj.s_2
    public void k(t_2 observer) {
        // The subscription signal goes first so the observer has it before onSuccess.
        observer.b(c_2.a());
        observer.onSuccess(this.a);
    }
}
