package com.bradatra.android.mamo.api.model;

/** Present when content can be locked behind a PIN. */
public class ParentalControl {
}
