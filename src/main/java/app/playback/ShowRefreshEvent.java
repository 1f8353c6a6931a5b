package app.playback;

/**
 * Posted on the event bus when the playing show is to be reloaded, e.g. for its episode list.
 */
public final class ShowRefreshEvent {
}
