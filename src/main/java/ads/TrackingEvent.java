/*
 * Immutable pair fixed by the constructor; the event name is kept as a plain string and is not
 * checked against any set of names.
 */
package ads;

/** A tracking pixel of a linear ad and the event (start, firstQuartile, complete ...) that fires it. */
public final class TrackingEvent {
    public final String event;
    public final String url;

    public TrackingEvent(String event, String url) {
        this.event = event;
        this.url = url;
    }

    public String getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }
}
