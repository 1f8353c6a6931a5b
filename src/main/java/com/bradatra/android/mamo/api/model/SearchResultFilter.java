package com.bradatra.android.mamo.api.model;

/** Present when search results can be filtered. */
public class SearchResultFilter {
}
