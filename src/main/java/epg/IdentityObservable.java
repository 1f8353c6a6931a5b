/*
 * A shared, stateless function that returns the observable it is given unchanged; loadDates passes
 * it to flatMap so each per-date fetch observable is subscribed as it is.
 */
package epg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

public final class IdentityObservable extends Lambda implements Function1 {
    public static final IdentityObservable INSTANCE = new IdentityObservable();

    public IdentityObservable() {
        super(1);
    }

    @Override
    public Object invoke(Object observable) {
        return identity((Observable) observable);
    }

    public final Observable identity(Observable observable) {
        return observable;
    }
}
