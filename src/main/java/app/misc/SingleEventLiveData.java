/*
 * Extends MutableLiveData with a single pending flag that setValue raises and delivery clears.
 */
package app.misc;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Hands each newly set value to the observer at most once
public class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // Each observer is wrapped, so every change passes through the pending check before it
        // reaches the observer.
        super.observe(owner, t -> notifyIfPending(observer, t));
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    public final void notifyIfPending(Observer observer, Object t) {
        // compareAndSet clears the flag atomically, so with several observers only the first one
        // notified gets the value, and a later redelivery finds the flag false and is dropped.
        if (this.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }

    }
}
