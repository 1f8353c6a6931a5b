/*
 * A factory returning a read-only delegate over a WeakReference made once; every read returns the
 * referent as it stands at that moment.
 */
package mi;

import java.lang.ref.WeakReference;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegates that hold their value weakly, so the owner does not keep it alive; the
 * property reads null once the value has been collected.
 */
public final class WeakRefDelegates {

    private WeakRefDelegates() {
    }

    public static <T> ReadOnlyProperty<Object, T> create(T value) {
        // The reference is fixed at creation, so the delegate cannot be pointed elsewhere, and a
        // null value reads null from the start.
        final WeakReference<T> reference = new WeakReference<>(value);
        return new ReadOnlyProperty<Object, T>() {
            @Override
            public T getValue(Object thisRef, KProperty<?> property) {
                return reference.get();
            }
        };
    }
}
