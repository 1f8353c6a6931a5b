/*
 * Checks that TrackComparator orders tracks by rising bitrate and puts a track with no bitrate
 * after all the others.
 */
package app.tracks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class TrackComparatorTest {
    /**
     * Builds tracks that differ only in label and bitrate, so only the bitrate can decide the
     * order.
     */
    private static TrackItem track(String label, Float bitrate) {
        return new TrackItem(2, 0, 0, label, "en", null, bitrate);
    }

    @Test
    public void ordersByBitrateWithUnknownBitratesLast() {
        // The unknown-bitrate track starts first. Its ending last shows that the comparator moved
        // it rather than left it in place. Alphabetical order by label would give auto, high, low
        // instead.
        List<TrackItem> tracks = new ArrayList<>(Arrays.asList(track("auto", null), track("high", 4000f), track("low", 800f)));
        tracks.sort(new TrackComparator());
        List<String> labels = new ArrayList<>();
        for (TrackItem t : tracks) labels.add(t.getLabel());
        assertEquals(Arrays.asList("low", "high", "auto"), labels);
    }
}
