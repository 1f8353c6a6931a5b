/*
 * Finds the broadcast airing at a given moment by scanning a list in order. The shared singleton
 * holds no state.
 */
package broadcast;

import com.bradatra.android.mamo.api.model.Broadcast;

import java.util.Iterator;
import java.util.List;

public final class BroadcastLookup {

    public static final BroadcastLookup instance = new BroadcastLookup();

    // Returns the first broadcast whose start..stop range contains the given time, or null.
    public final Broadcast findBroadcastAt(final long time, final List broadcasts) {
        Object obj = null;
        if (broadcasts != null) {
            Iterator iterator = broadcasts.iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                final Broadcast broadcast = (Broadcast)candidate;
                final int timeStart = broadcast.getStart();
                // Both bounds are inclusive, and the scan stops at the first hit. So if one
                // broadcast stops at 100 and the next starts at 100, time 100 returns the earlier
                // one. A null list also yields null.
                if (time <= broadcast.getStop() && timeStart <= time) {
                    match = candidate;
                    break;
                }
            }
            obj = match;
        }
        return (Broadcast)obj;
    }
}
