package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.functions.Consumer;

/**
 * Runs the consumer on the error path before the error is passed downstream; subscription and
 * success pass through unchanged.
 */
public final class SingleDoOnError extends Single {
    public final Consumer b;
    public final SingleSource a;

    public SingleDoOnError(SingleSource source, Consumer consumer) {
        this.a = source;
        this.b = consumer;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        this.a.subscribe(new a_3(observer));
    }

    public final class a_3 implements SingleObserver {
        public final SingleObserver a;

        public a_3(SingleObserver observer) {
            this.a = observer;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            this.a.onSubscribe(disposable);
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            // If the consumer throws, downstream receives a composite holding both the original
            // error and the consumer's, so neither is lost.
            try {
                SingleDoOnError.this.b.accept(error);
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                error = new CompositeException(error, e);
            }
            this.a.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            this.a.onSuccess(obj);
        }
    }
}
