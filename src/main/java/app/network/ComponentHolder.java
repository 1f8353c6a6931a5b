package app.network;

import reactive.EventEmitter;
import triggers.TriggerSource;

/**
 * Holds the emitter it is given; no listener callback is defined here.
 */
public final class ComponentHolder implements TriggerSource.Listener {

    public final EventEmitter component;

    public ComponentHolder(EventEmitter component) {
        this.component = component;
    }
}
