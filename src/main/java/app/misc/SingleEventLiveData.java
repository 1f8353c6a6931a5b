package app.misc;

import androidx.lifecycle.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

// Hands each newly set value to the observer at most once
public class SingleEventLiveData extends s_2 {
    /**
     * True from a set until one observer delivery consumes it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void i(final n_2 owner, final t_2 observer) {
        // Wraps the observer so that it receives a value only while one is pending. With several
        // observers, only the first to run sees each value.
        super.i(owner, t -> notifyIfPending(observer, t));
    }

    @Override
    public void o(Object t) {
        // Marked pending before super so the dispatch triggered by super sees it.
        this.pending.set(true);
        super.o(t);
    }

    public final void notifyIfPending(t_2 observer, Object t) {
        // compareAndSet makes delivery happen at most once, even if it races across threads.
        if (this.pending.compareAndSet(true, false)) {
            observer.b(t);
        }

    }
}
