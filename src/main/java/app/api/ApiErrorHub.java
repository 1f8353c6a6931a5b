/*
 * A stateless singleton: getInstance and getHub return the same object. Every method reaches the
 * tracker afresh through TrackingManager.getTracker, so the listeners are held there rather than
 * here. The register methods add to the tracker's error and player lists. apiError, login and
 * signup walk the current error or user-event list and call each listener in order. Nothing here
 * adds user-event listeners, so login and signup reach only listeners registered elsewhere.
 */
package app.api;

import com.bradatra.android.tracking.events.ErrorEvents;
import com.bradatra.android.tracking.events.PlayerEvents;
import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.api.base.request.ApiRequestException;

import tracking.EventTracker;
import tracking.TrackingManager;

/**
 * The process's hub for backend errors and sign-in events: hands each one to the listeners of the
 * process tracker, and registers listeners with it.
 */
public final class ApiErrorHub {

    private static final ApiErrorHub INSTANCE = new ApiErrorHub();

    private ApiErrorHub() {
    }

    public static ApiErrorHub getInstance() {
        return INSTANCE;
    }

    public static ApiErrorHub getHub() {
        return INSTANCE;
    }

    private static EventTracker tracker() {
        return TrackingManager.getTracker();
    }

    /** Adds a listener of failed backend requests. */
    public void registerListener(ErrorEvents listener) {
        tracker().addErrorEventsListener(listener);
    }

    /**
     * Adds a listener of player events. User events reach the partner config's analytics providers
     * (applyPartnerConfig), which keeps the API's own listener out of the player and error lists.
     */
    public void registerObserver(PlayerEvents listener) {
        tracker().addPlayerEventsListener(listener);
    }

    public void apiError(ApiRequestException exception) {
        // A listener that throws ends the loop, so the listeners after it miss this error.
        for (ErrorEvents listener : tracker().errorEventsListeners) {
            listener.apiError(exception);
        }
    }

    public void login(String provider) {
        for (UserEvents listener : tracker().userEventsListeners) {
            listener.login(provider);
        }
    }

    public void signup(String provider) {
        for (UserEvents listener : tracker().userEventsListeners) {
            listener.signup(provider);
        }
    }
}
