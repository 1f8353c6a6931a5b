package com.bradatra.android.mamo.api.model;

/** One viewable of a connection. */
public class ViewableEdge {
    private ViewableInterface node;

    public ViewableInterface getNode() {
        return node;
    }
}
