/*
 * Bounds of the replay window as read by Gson; both are 0 when their keys are absent.
 */
package com.bradatra.android.mamo.api.model;

/** The window (epoch seconds) in which a past broadcast can be replayed. */
public class Catchup {
    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
