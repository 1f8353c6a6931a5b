/*
 * On an error from the source, asks nextFunction for a fallback SingleSource and subscribes the
 * same downstream observer to it. A success from either source reaches that observer. The main
 * observer is itself the Disposable given downstream. As an AtomicReference it holds the current
 * upstream Disposable, which ResumeSingleObserver replaces with the fallback's, so a single
 * dispose call reaches whichever source is active.
 */
package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Function;

import io.reactivex.internal.observers.ResumeSingleObserver;

public final class SingleResumeNext extends Single {
    public final Function nextFunction;
    public final SingleSource source;

    public SingleResumeNext(SingleSource source, Function nextFunction) {
        this.source = source;
        this.nextFunction = nextFunction;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver observer) {
        this.source.subscribe(new ResumeMainSingleObserver(observer, this.nextFunction));
    }

    public static final class ResumeMainSingleObserver extends AtomicReference implements SingleObserver, io.reactivex.disposables.Disposable {
        public final SingleObserver downstream;
        public final Function nextFunction;

        public ResumeMainSingleObserver(SingleObserver observer, Function nextFunction) {
            this.downstream = observer;
            this.nextFunction = nextFunction;
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            // setOnce accepts only the first upstream. A later one is disposed and not forwarded,
            // so downstream sees onSubscribe once, even after switching to the fallback.
            if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            // Reads whichever Disposable is current, either the source's or, after a switch, the
            // fallback's.
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) get());
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            SingleSource next;
            try {
                // A null fallback raises a NullPointerException, which the catch below reports
                // together with the original error as a CompositeException.
                next = (SingleSource) io.reactivex.internal.functions.ObjectHelper.requireNonNull(this.nextFunction.apply(error), "The nextFunction returned a null SingleSource.");
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                this.downstream.onError(new io.reactivex.exceptions.CompositeException(error, e));
                return;
            }
            // Passing this as the parent lets the fallback's Disposable replace the source's in
            // this reference, so an earlier dispose() still takes effect.
            next.subscribe(new ResumeSingleObserver(this, this.downstream));
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(Object obj) {
            this.downstream.onSuccess(obj);
        }
    }
}
