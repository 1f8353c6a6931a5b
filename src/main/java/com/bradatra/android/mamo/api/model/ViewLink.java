package com.bradatra.android.mamo.api.model;

/** A link to a view (a content list). */
public class ViewLink extends LinkInterface {
}
