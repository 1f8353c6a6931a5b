package app.playback;

/**
 * Posted on the event bus when the playing content's metadata has changed, so the player overlay
 * rebinds it.
 */
public final class MetadataEvent {
}
