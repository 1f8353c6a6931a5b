package com.bradatra.android.mamo.api.model;

/** The answer to an account deletion; the app reads none of its fields. */
public final class UserAccountPayload {
}
