/*
 * Holds the extension text unparsed; getContent is null when it is absent.
 */
package com.bradatra.api.service.ralnetix.model;

/** A VAST extension of an ad, as the raw text it carries. */
public class Extension {
    private String content;

    public String getContent() {
        return content;
    }
}
