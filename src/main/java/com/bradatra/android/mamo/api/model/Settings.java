package com.bradatra.android.mamo.api.model;

/** The settings tab's extra entries. */
public class Settings {
}
