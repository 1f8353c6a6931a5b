package com.bradatra.android.mamo.api.model;

/** A link to a collection. */
public class CollectionLink extends LinkInterface {
}
