package com.bradatra.android.mamo.api.model;

import java.util.List;

/** One page of a start page's blocks, with the cursor of the next. */
public class BlockConnection {
    private List<Edge> edges;
    private PageInfo pageInfo;

    public List<Edge> getEdges() {
        return edges;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class Edge {
        private BlockInterface node;

        public BlockInterface getNode() {
            return node;
        }
    }
}
