package app.rx.operators;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

/**
 * Adapts a Single to a subscriber: success emits one value, error is forwarded.
 */
public final class SingleToFlowable extends io.reactivex.Flowable {
    public final SingleSource b;

    public SingleToFlowable(SingleSource source) {
        this.b = source;
    }

    @Override // io.reactivex.Flowable
    public void subscribeActual(Subscriber subscriber) {
        this.b.subscribe(new a_2(subscriber));
    }

    public static final class a_2 extends DeferredScalarSubscription implements SingleObserver {
        public io.reactivex.disposables.Disposable c;

        public a_2(Subscriber subscriber) {
            super(subscriber);
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // The disposable is stored before the subscriber is signalled, so c is set by the time
            // cancel can run.
            if (io.reactivex.internal.disposables.DisposableHelper.validate(this.c, disposable)) {
                this.c = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.internal.subscriptions.DeferredScalarSubscription
        public void cancel() {
            super.cancel();
            // Cancelling also disposes the upstream Single subscription.
            this.c.dispose();
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            // The single success value is delivered through the base class complete.
            complete(obj);
        }
    }
}
