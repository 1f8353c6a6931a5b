package com.bradatra.android.mamo.api.model;

/** A promotional banner shown over the start page. */
public class Banner {
}
