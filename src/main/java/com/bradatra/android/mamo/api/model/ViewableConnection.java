/*
 * One page of viewable edges together with its PageInfo; both are read-only and stay null until
 * JSON reading fills them.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** A page of viewables. */
public class ViewableConnection {
    private List<ViewableEdge> edges;
    private PageInfo pageInfo;

    public List<ViewableEdge> getEdges() {
        return edges;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
