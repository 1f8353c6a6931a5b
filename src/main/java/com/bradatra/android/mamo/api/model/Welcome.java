package com.bradatra.android.mamo.api.model;

/** Texts of the welcome screen. */
public class Welcome {
}
