package com.bradatra.android.mamo.api.model;

/** How collection titles are styled. */
public class CollectionTitle {
}
