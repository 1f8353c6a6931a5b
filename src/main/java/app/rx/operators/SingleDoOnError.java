/*
 * Wraps a SingleSource so that a Consumer sees any error before the downstream observer does; the
 * subscription and success values pass through untouched. Each subscriber gets its own inner
 * observer, so the consumer runs once per failing subscription.
 */
package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.functions.Consumer;

public final class SingleDoOnError extends Single {
    public final Consumer consumer;
    public final SingleSource source;

    public SingleDoOnError(SingleSource source, Consumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        this.source.subscribe(new DoOnErrorObserver(observer));
    }

    public final class DoOnErrorObserver implements SingleObserver {
        public final SingleObserver downstream;

        public DoOnErrorObserver(SingleObserver observer) {
            this.downstream = observer;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            // The source's Disposable goes straight downstream, so disposing there disposes the
            // source directly.
            this.downstream.onSubscribe(disposable);
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            // If the consumer itself throws, throwIfFatal rethrows fatal errors. Any other
            // throwable is combined with the original into a CompositeException, so downstream
            // still gets one onError carrying both causes.
            try {
                SingleDoOnError.this.consumer.accept(error);
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                error = new CompositeException(error, e);
            }
            this.downstream.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            this.downstream.onSuccess(obj);
        }
    }
}
