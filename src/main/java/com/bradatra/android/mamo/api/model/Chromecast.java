/*
 * Holds the cast receiver application id that the partner config supplies.
 */
package com.bradatra.android.mamo.api.model;

/** Casting settings; present when casting is offered. */
public class Chromecast {
    private String receiverId;

    public String getReceiverId() {
        return receiverId;
    }
}
