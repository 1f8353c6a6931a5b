/*
 * Wraps one entitlement, read through EntitlementInterfaceType's typeName-based deserializer.
 */
package com.bradatra.android.mamo.api.model;

/** One entitlement of the account. */
public class EntitlementsEdge {
    private EntitlementInterfaceType node;

    public EntitlementInterfaceType getNode() {
        return node;
    }
}
