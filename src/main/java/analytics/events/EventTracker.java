/*
 * Base handler for player analytics: onEvent passes only player events on to handleEvent, which
 * does nothing unless a subclass overrides it, forwardEvent re-dispatches to the dispatcher given
 * at construction, and currentState backs getState and setState.
 */
package analytics.events;

import dispatch.Event;
import dispatch.EventDispatcher;
import dispatch.EventHandler;

import playback.PlayerEvent;

public abstract class EventTracker implements EventHandler {

    public EventDispatcher target;
    public int currentState;

    public EventTracker(EventDispatcher eventDispatcher) {
        this.target = eventDispatcher;
    }

    @Override
    public int getState() {
        return currentState;
    }

    @Override
    public void setState(int state) {
        currentState = state;
    }

    @Override
    public void onEvent(Event event) {
        if (event.isPlayerEvent()) {
            handleEvent((PlayerEvent) event);
        }
    }

    public void handleEvent(PlayerEvent e) {
    }

    public void forwardEvent(Event e) {
        this.target.dispatch(e);
    }
}
