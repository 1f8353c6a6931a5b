package com.bradatra.android.mamo.api.model;

/** One way to log in. */
public class Login {
}
