/*
 * Holds the tab list and a start index into it, and an absent defaultIndex stays 0, the first tab.
 * Nothing here checks the index against the list's size.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The app's tabs, in menu order, and the one selected at start. */
public class Navigation {
    private List<TabItem> menu;
    private int defaultIndex;

    public List<TabItem> getMenu() {
        return menu;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }
}
