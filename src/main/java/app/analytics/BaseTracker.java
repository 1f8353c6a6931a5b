package app.analytics;

import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.api.utils.Extra;

import java.util.List;

import tracking.TrackingManager;

/** Base of the screen trackers: hands each event to the user-event listeners of the process tracker. */
public abstract class BaseTracker {

    /** One event of a screen (component); section, click type and extras may be null. */
    public void trackEvent(String component, String eventName, String section, String clickType, List<Extra> extras) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.customEvent(component, section, eventName, clickType, extras);
        }
    }

    /** An event with properties only, no click type. */
    public void trackEventWithProperties(String component, String eventName, String section, List<Extra> extras) {
        trackEvent(component, eventName, section, null, extras);
    }

    /** A user action in a category; the label (sent as the section) and the extras may be null. */
    public void trackAction(String category, String action, String label, List<Extra> extras) {
        trackEvent(category, action, label, null, extras);
    }
}
