/*
 * A parsed ad break; getAds returns null when the JSON has no ads.
 */
package com.bradatra.api.service.ralnetix.model;

import java.util.List;

/** An ad break and the ads in it. */
public class Avail {
    private List<Ad> ads;

    public List<Ad> getAds() {
        return ads;
    }
}
