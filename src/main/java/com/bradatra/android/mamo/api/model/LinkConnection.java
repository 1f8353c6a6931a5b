/*
 * Holds the edges list of a connection, each wrapping one LinkInterface node.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The links of a link collection. */
public class LinkConnection {
    private List<LinkEdge> edges;

    public List<LinkEdge> getEdges() {
        return edges;
    }
}
