package com.bradatra.android.mamo.api.model;

/** The answer to a my-list change (add or remove); the app reads none of its fields. */
public final class MyListPayload {
}
