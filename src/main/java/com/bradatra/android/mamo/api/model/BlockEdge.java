/*
 * Wraps one block; node is read through BlockInterface's typeName-based deserializer.
 */
package com.bradatra.android.mamo.api.model;

/** One block of a page of blocks. */
public class BlockEdge {
    private BlockInterface node;

    public BlockInterface getNode() {
        return node;
    }
}
