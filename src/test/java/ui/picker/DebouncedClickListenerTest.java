/*
 * Checks that DebouncedClickListener passes a click on to onSingleClick only when the same view id
 * has had no accepted click for DEBOUNCE_MS. It also checks that the timing is kept per id, not
 * per View instance. Robolectric's ShadowSystemClock moves SystemClock.elapsedRealtime, which the
 * listener reads. Each test gets a fresh listener, and the accepted list records the id of every
 * click that got through, in order.
 */
package ui.picker;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    /**
     * Ids of the views whose clicks reached onSingleClick, in arrival order; the assertions
     * compare it whole.
     */
    private final List<Integer> accepted = new ArrayList<>();
    private final DebouncedClickListener listener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View view) {
            accepted.add(view.getId());
        }
    };

    private View view(int id) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setId(id);
        return v;
    }

    @Test
    public void repeatClicksOnOneIdWithinTheWindowAreDropped() {
        // Starts the clocked part of the test at 10 000 ms of elapsed time instead of at zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        View play = view(1), other = view(2), sameId = view(1);
        listener.onClick(play);
        listener.onClick(play);
        // sameId is a different View carrying id 1, so it is dropped too: the window belongs to
        // the id, not to the object.
        listener.onClick(sameId);
        listener.onClick(other);
        // At DEBOUNCE_MS - 1 after the first accepted click, id 1 is still inside its window, so
        // the click below is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(DebouncedClickListener.DEBOUNCE_MS - 1));
        listener.onClick(play);
        assertEquals(List.of(1, 2), accepted);

        // Exactly DEBOUNCE_MS after the accepted click, the window has ended and the next click on
        // id 1 is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        listener.onClick(play);
        assertEquals(List.of(1, 2, 1), accepted);
    }

    @Test
    public void droppedClicksDoNotExtendTheWindow() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        View play = view(1);
        listener.onClick(play);
        // Clicks at 0, 600 and 1000 ms: the 600 ms click is dropped, so DEBOUNCE_MS is above 600.
        // The 1000 ms click is accepted because it is timed from the click at 0, not from the
        // dropped one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        listener.onClick(play);
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        listener.onClick(play);
        assertEquals(List.of(1, 1), accepted);
        // Only an accepted click updates the stored time for its id, so after the 1000 ms click
        // the entry for id 1 holds the current clock.
        assertEquals(SystemClock.elapsedRealtime(), (long) listener.lastClickTimes.get(1));
    }
}
