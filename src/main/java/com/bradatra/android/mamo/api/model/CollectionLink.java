package com.bradatra.android.mamo.api.model;

/** A link to one collection; its bradatraId is the collection's id. */
public class CollectionLink extends LinkInterface {
}
