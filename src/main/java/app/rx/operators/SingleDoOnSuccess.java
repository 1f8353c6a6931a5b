package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Runs the consumer with the success value before passing it downstream; errors and subscription
 * pass through unchanged.
 */
public final class SingleDoOnSuccess extends Single {
    public final Consumer b;
    public final SingleSource a;

    public SingleDoOnSuccess(SingleSource source, Consumer consumer) {
        this.a = source;
        this.b = consumer;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        this.a.subscribe(new a_2(observer));
    }

    public final class a_2 implements SingleObserver {
        public final SingleObserver a;

        public a_2(SingleObserver observer) {
            this.a = observer;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            this.a.onSubscribe(disposable);
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            this.a.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            // If the consumer throws, downstream gets that exception instead of the value; the
            // return keeps it from receiving both signals.
            try {
                SingleDoOnSuccess.this.b.accept(obj);
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                this.a.onError(e);
                return;
            }
            this.a.onSuccess(obj);
        }
    }
}
