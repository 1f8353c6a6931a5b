package app.watchlist;

/**
 * Posted on the event bus when the watchlist's selection of rows changes.
 */
public final class SelectionChangedEvent {
}
