package com.bradatra.android.mamo.api.model;

/** Present when rented titles get a "see all" button. */
public class TVODSeeAllButton {
}
