/*
 * Wraps one LinkInterface node, whose concrete subtype its typeName picks.
 */
package com.bradatra.android.mamo.api.model;

/** One link of a link collection. */
public class LinkEdge {
    private LinkInterface node;

    public LinkInterface getNode() {
        return node;
    }
}
