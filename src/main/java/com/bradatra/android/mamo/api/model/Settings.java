/*
 * Holds one list of ExternalLink entries, returned as stored without copying.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The settings tab's extra entries. */
public class Settings {
    private List<ExternalLink> externalLinks;

    /** The links listed in the settings' help section, or null. */
    public List<ExternalLink> getExternalLinks() {
        return externalLinks;
    }
}
