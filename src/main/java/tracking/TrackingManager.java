/*
 * A single EventTracker is built when the class loads, and every getTracker call returns that same
 * instance.
 */
package tracking;

/**
 * Holds the one EventTracker of the process.
 */
public final class TrackingManager {
    private static final EventTracker tracker = new EventTracker();

    private TrackingManager() {
    }

    public static EventTracker getTracker() {
        return tracker;
    }
}
