/*
 * Runs a Consumer on a Single's success value before passing that value downstream. Errors and the
 * subscription pass through unchanged, and each subscriber gets its own inner observer.
 */
package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess extends Single {
    public final Consumer consumer;
    public final SingleSource source;

    public SingleDoOnSuccess(SingleSource source, Consumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        this.source.subscribe(new DoOnSuccessObserver(observer));
    }

    public final class DoOnSuccessObserver implements SingleObserver {
        public final SingleObserver downstream;

        public DoOnSuccessObserver(SingleObserver observer) {
            this.downstream = observer;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            // Errors skip the consumer entirely.
            this.downstream.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            // If the consumer throws a non-fatal error, downstream receives that error instead of
            // the value. The return stops onSuccess from also firing, so exactly one terminal
            // signal is sent.
            try {
                SingleDoOnSuccess.this.consumer.accept(obj);
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            this.downstream.onSuccess(obj);
        }
    }
}
