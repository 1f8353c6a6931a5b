/*
 * Holds one id string; getId returns null if it is absent.
 */
package com.bradatra.android.mamo.api.model;

/** Playback monitoring settings. */
public class Mux {
    private String id;

    public String getId() {
        return id;
    }
}
