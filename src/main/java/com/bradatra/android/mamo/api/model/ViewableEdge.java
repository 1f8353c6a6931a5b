package com.bradatra.android.mamo.api.model;

/** One viewable of a connection. */
public class ViewableEdge extends ViewableInterface.Edge {
}
