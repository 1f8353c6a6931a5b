/*
 * One page of start-page blocks; pageInfo holds the paging state, such as whether a next page
 * exists.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** A page of blocks of a start page. */
public class BlockConnection {
    private List<BlockEdge> edges;
    private PageInfo pageInfo;

    public List<BlockEdge> getEdges() {
        return edges;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
