package com.bradatra.android.mamo.api.model;

/** The partner's terms of use page. */
public class Terms {
}
