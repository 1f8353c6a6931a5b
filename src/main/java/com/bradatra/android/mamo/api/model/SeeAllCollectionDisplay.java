/*
 * Holds one list of style names, returned as stored; it may be null or empty, leaving no initial
 * style.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** How a "see all" collection is laid out. */
public class SeeAllCollectionDisplay {
    /** Layout styles offered ("grid", "linear"); the first is the initial one. */
    private List<String> listStyle;

    public List<String> getListStyle() {
        return listStyle;
    }
}
