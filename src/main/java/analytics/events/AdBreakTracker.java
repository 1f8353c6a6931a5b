/*
 * Keeps a public flag for whether playback is inside an ad break, driven by player events from
 * EventTracker: adbreakstart sets it, viewend, seeking, playing and play clear it, and any other
 * type leaves it unchanged.
 */
package analytics.events;

import dispatch.EventDispatcher;

import playback.PlayerEvent;

public abstract class AdBreakTracker extends EventTracker {

    public boolean inAdBreak = false;

    public AdBreakTracker(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public void handleEvent(PlayerEvent e) {
        switch (e.getType()) {
            case "adbreakstart":
                this.inAdBreak = true;
                break;
            case "viewend":
            case "seeking":
            case "playing":
            case "play":
                this.inAdBreak = false;
                break;
        }
    }
}
