package com.bradatra.android.mamo.api.model;

/** Present when sign-up offers a newsletter. */
public class Newsletter {
}
