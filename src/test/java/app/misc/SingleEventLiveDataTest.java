/*
 * Observes a SingleEventLiveData through lifecycle owners that are already resumed. A value must
 * reach the observer present when it is set and must not be replayed to an observer added later. A
 * later value must still arrive exactly once across both observers.
 */
package app.misc;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-shot events (navigation, errors) reach an observer once and are not replayed to a new one. */
@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {
    /**
     * Builds an owner already in RESUMED so its observer is active at once. The array lets the
     * registry's lambda refer to the owner before it exists, and createUnsafe skips the
     * main-thread check.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner[] holder = new LifecycleOwner[1];
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(() -> holder[0].getLifecycle());
        holder[0] = () -> registry;
        registry.setCurrentState(Lifecycle.State.RESUMED);
        return holder[0];
    }

    @Test
    public void eachValueIsDeliveredOnceAndNotReplayed() {
        SingleEventLiveData events = new SingleEventLiveData();
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        events.observe(resumedOwner(), first::add);
        events.setValue("open-details");
        // second subscribes after open-details was delivered, so it must receive nothing on
        // subscribing.
        events.observe(resumedOwner(), second::add);
        assertEquals(List.of("open-details"), first);
        assertEquals(List.of(), second);

        events.setValue("show-error");
        // Both observers are active when show-error is set. The combined lists gain it only once,
        // so exactly one of them received it.
        List<Object> all = new ArrayList<>(first);
        all.addAll(second);
        assertEquals(List.of("open-details", "show-error"), all);
    }
}
