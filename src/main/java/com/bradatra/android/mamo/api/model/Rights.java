/*
 * Flags start true, so any right the source omits stays allowed, and there are no setters. rewind
 * and fastForward have no getters of their own; they are read together through hasSeekRights.
 */
package com.bradatra.android.mamo.api.model;

/** What the viewer may do while a broadcast plays; everything is allowed unless told. */
public class Rights {
    private boolean available = true;
    private boolean pause = true;
    private boolean rewind = true;
    private boolean fastForward = true;
    private boolean adsPause = true;
    private boolean adsRewind = true;
    private boolean adsFastForward = true;

    public boolean isAvailable() {
        return available;
    }

    public boolean getPause() {
        return pause;
    }

    public boolean getAdsPause() {
        return adsPause;
    }

    public boolean getAdsRewind() {
        return adsRewind;
    }

    public boolean getAdsFastForward() {
        return adsFastForward;
    }

    /** Seeking needs both rewind and fast-forward. */
    public boolean hasSeekRights() {
        // If either flag is false, seeking is off, so rewind true with fastForward false gives
        // false.
        return rewind && fastForward;
    }
}
