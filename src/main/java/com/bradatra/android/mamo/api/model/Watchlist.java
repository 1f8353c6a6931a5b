/*
 * Wraps only the list of supported type names; the class neither checks the list nor treats an
 * empty one specially.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** Present when users keep a watchlist; supportedTypes limits it to those type names. */
public class Watchlist {
    private List<String> supportedTypes;

    public List<String> getSupportedTypes() {
        return supportedTypes;
    }
}
