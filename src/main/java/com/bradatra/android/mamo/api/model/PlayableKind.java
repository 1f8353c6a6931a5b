/*
 * Four constants, with UNKNOWN giving a value for any kind outside the other three.
 */
package com.bradatra.android.mamo.api.model;

/** How a playable is played: on demand, a live channel, a live event, or not known. */
public enum PlayableKind {
    VOD,
    LIVE,
    LIVE_EVENT,
    UNKNOWN
}
