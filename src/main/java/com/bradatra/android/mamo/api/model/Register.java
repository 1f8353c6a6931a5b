package com.bradatra.android.mamo.api.model;

/** One way to create an account. */
public class Register {
}
