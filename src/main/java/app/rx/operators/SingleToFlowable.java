/*
 * Turns a SingleSource into a Flowable that either emits one item and completes, or signals the
 * error. The observer extends DeferredScalarSubscription, which holds the value until the
 * subscriber requests it, so backpressure is kept even when success arrives before any request.
 */
package app.rx.operators;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

public final class SingleToFlowable extends io.reactivex.Flowable {
    public final SingleSource source;

    public SingleToFlowable(SingleSource source) {
        this.source = source;
    }

    @Override // io.reactivex.Flowable
    public void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new SingleToFlowableObserver(subscriber));
    }

    public static final class SingleToFlowableObserver extends DeferredScalarSubscription implements SingleObserver {
        public io.reactivex.disposables.Disposable upstream;

        public SingleToFlowableObserver(Subscriber subscriber) {
            super(subscriber);
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // validate accepts only the first upstream. Downstream receives this subscription only
            // after upstream is set, so cancel() never sees a null upstream.
            if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.internal.subscriptions.DeferredScalarSubscription
        public void cancel() {
            // super.cancel() stops a pending value from being emitted. Disposing upstream then
            // stops the Single itself, so it does no more work.
            super.cancel();
            this.upstream.dispose();
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            // Errors need no request and are passed on at once.
            this.downstream.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            // The single success value is delivered through the base class complete.
            complete(obj);
        }
    }
}
