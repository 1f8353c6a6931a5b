package com.bradatra.android.mamo.api.model;

/** Present when users keep a watchlist. */
public class Watchlist {
}
