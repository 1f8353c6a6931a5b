/*
 * Holds one Channel node with no setter; only reflective reading fills it.
 */
package com.bradatra.android.mamo.api.model;

/** One channel of the user's line-up. */
public class UserChannelsEdge {
    private ViewableInterface.Channel node;

    public ViewableInterface.Channel getNode() {
        return node;
    }
}
