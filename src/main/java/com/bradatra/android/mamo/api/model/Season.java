/*
 * Holds one list of Episode viewables; getEpisodes returns it as stored, or null.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** One season of a show. */
public class Season {
    private List<ViewableInterface.VideoViewable.Episode> episodes;

    public List<ViewableInterface.VideoViewable.Episode> getEpisodes() {
        return episodes;
    }
}
