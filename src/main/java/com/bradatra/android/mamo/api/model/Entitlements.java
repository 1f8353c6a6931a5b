/*
 * The account's entitlement list; edges is null when the key is absent.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The account's entitlements, one edge each. */
public class Entitlements {
    private List<EntitlementsEdge> edges;

    public List<EntitlementsEdge> getEdges() {
        return edges;
    }
}
