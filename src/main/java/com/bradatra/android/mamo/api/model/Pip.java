package com.bradatra.android.mamo.api.model;

/** Present when the player can go picture-in-picture. */
public class Pip {
}
