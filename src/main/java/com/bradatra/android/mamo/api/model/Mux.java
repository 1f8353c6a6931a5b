package com.bradatra.android.mamo.api.model;

/** Playback monitoring settings. */
public class Mux {
}
