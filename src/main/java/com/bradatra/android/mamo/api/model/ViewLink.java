package com.bradatra.android.mamo.api.model;

/** A link to a view (a page of content lists); its bradatraId is the view's id. */
public class ViewLink extends LinkInterface {
}
