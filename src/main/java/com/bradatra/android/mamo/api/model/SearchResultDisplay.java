/*
 * Holds one list of style names, null when absent; the names are not checked against a fixed set.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** How search results are laid out. */
public class SearchResultDisplay {
    /** Layout styles offered ("grid", "list"); the first is the initial one. */
    private List<String> listStyle;

    public List<String> getListStyle() {
        return listStyle;
    }
}
