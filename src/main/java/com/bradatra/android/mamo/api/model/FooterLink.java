/*
 * Read-only pair of a label and a URL, with no setters or constructor arguments, so both stay null
 * unless set from outside this class.
 */
package com.bradatra.android.mamo.api.model;

/** The link at the foot of the welcome screen: its text and the page it opens. */
public class FooterLink {
    private String label;
    private String url;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
