package com.bradatra.android.mamo.api.model;

/** Audience measurement settings. */
public class Mms {
}
