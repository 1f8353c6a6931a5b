package com.bradatra.android.mamo.api.model;

/** How a "see all" collection is laid out. */
public class SeeAllCollectionDisplay {
}
