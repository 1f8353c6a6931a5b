/*
 * Holds the user's channels as a list of edges, each wrapping one Channel; setEdges replaces the
 * whole list.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The channels of the user's line-up. */
public class UserChannelsConnection {
    private List<UserChannelsEdge> edges;

    public List<UserChannelsEdge> getEdges() {
        return edges;
    }

    public void setEdges(List<UserChannelsEdge> edges) {
        this.edges = edges;
    }
}
