package com.bradatra.android.mamo.api.model;

/** Present when the service can be browsed without signing in. */
public class OpenService {
}
