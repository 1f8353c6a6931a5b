/*
 * A Single that, on each subscribe, gives the observer an already-disposed Disposable and then
 * synchronously delivers the stored value.
 */
package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposables;

public final class SingleJust extends Single {
    public final Object value;

    public SingleJust(Object obj) {
        this.value = obj;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }
}
