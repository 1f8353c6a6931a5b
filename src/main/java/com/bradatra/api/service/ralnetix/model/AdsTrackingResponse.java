/*
 * One parsed tracking page; nextToken and avails are null when the JSON omits them.
 */
package com.bradatra.api.service.ralnetix.model;

import java.util.List;

/** One page of ad avails; nextToken asks for the avails after it. */
public class AdsTrackingResponse {
    private String nextToken;
    private List<Avail> avails;

    public String getNextToken() {
        return nextToken;
    }

    public List<Avail> getAvails() {
        return avails;
    }
}
