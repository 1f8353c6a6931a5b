package app.playback;

/**
 * Posted on the event bus when the playing channel has changed.
 */
public final class ChannelChangedEvent {
}
