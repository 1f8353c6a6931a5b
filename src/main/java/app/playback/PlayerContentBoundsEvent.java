/*
 * Immutable event that carries one Rect and hands it back unchanged through getRect.
 */
package app.playback;

import android.graphics.Rect;

/**
 * Posted on the event bus to enter picture-in-picture; carries the bounds of the player content
 * on screen.
 */
public final class PlayerContentBoundsEvent {

    private final Rect rect;

    public PlayerContentBoundsEvent(Rect rect) {
        this.rect = rect;
    }

    public final Rect getRect() {
        return rect;
    }
}
