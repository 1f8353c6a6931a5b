/*
 * Gson model filled by field name; the setters on the midroll parts let the plan be changed after
 * it is parsed.
 */
package com.bradatra.api.service.ads.model;

import java.util.List;

/**
 * The ads plan of one playback: the ads before the content, the midroll breaks (the ads played at
 * each offset into the content, in seconds), the interval rolls and the ads after the content. The
 * player drops the breaks that do not apply to what it plays.
 */
public class AdsResponse {
    private List<String> preroll;
    private Midroll midroll;
    /**
     * Declared as Object, so Gson fills it with its generic maps, lists, strings, numbers or
     * booleans, and readers have to cast.
     */
    private Object intervalroll;
    private List<String> postroll;

    public List<String> getPreroll() {
        return preroll;
    }

    public Midroll getMidroll() {
        return midroll;
    }

    public void setMidroll(Midroll midroll) {
        this.midroll = midroll;
    }

    public Object getIntervalroll() {
        return intervalroll;
    }

    public void setIntervalroll(Object intervalroll) {
        this.intervalroll = intervalroll;
    }

    public List<String> getPostroll() {
        return postroll;
    }

    public static class Midroll {
        /**
         * Offsets are whole seconds stored as integers; nothing here ties each offset to
         * particular entries in ads.
         */
        private List<Integer> offsets;
        private List<String> ads;

        public List<Integer> getOffsets() {
            return offsets;
        }

        public void setOffsets(List<Integer> offsets) {
            this.offsets = offsets;
        }

        public List<String> getAds() {
            return ads;
        }
    }
}
