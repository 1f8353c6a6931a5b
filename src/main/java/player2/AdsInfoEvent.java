package player2;

/**
 * Posted on the event bus when the ads-info button is tapped; the player screen toggles its
 * orientation.
 */
public final class AdsInfoEvent {
}
