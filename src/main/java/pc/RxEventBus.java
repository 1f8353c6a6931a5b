/*
 * A singleton holding one serialized PublishSubject. events() exposes it, post pushes into it and
 * ofType filters it, while Companion.post forwards to the same instance.
 */
package pc;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: whatever is posted goes to everyone subscribed to events() at that moment.
 */
public final class RxEventBus {

    public static final RxEventBus instance = new RxEventBus();
    public static final Companion Companion = new Companion();

    /**
     * PublishSubject keeps nothing, so a subscriber sees only events posted after it subscribes;
     * SerializedSubject lets several threads post without interleaving calls.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxEventBus() {
    }

    public final Observable<Object> events() {
        return subject;
    }

    public final void post(Object event) {
        subject.onNext(event);
    }

    /** The posted events of the given type. */
    public final <T> Observable<T> ofType(Class<T> type) {
        // Passes the events whose class is type or a subclass of it.
        return subject.ofType(type);
    }

    public static final class Companion {

        private Companion() {
        }

        public final void post(Object event) {
            instance.post(event);
        }
    }
}
