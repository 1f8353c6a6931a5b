package com.bradatra.api.service.ralnetix.model;

import java.util.List;

/** One ad of an avail in the ad tracking response: its length and its VAST extensions. */
public class Ad {
    private double durationInSeconds;
    private List<Extension> extensions;

    public double getDurationInSeconds() {
        return durationInSeconds;
    }

    public List<Extension> getExtensions() {
        return extensions;
    }
}
