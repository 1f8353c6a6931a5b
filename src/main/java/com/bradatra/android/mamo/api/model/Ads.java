package com.bradatra.android.mamo.api.model;

/** Present when the partner shows ads in playback. */
public class Ads {
}
