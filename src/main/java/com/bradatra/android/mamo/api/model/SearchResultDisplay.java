package com.bradatra.android.mamo.api.model;

/** How search results are laid out. */
public class SearchResultDisplay {
}
