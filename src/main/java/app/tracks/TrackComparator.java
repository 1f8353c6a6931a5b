package app.tracks;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders tracks by bitrate; tracks without a bitrate go last. */
public final class TrackComparator implements Comparator {
    /**
     * Uses Float.MAX_VALUE as the fallback so tracks without a bitrate sort after every real
     * Float bitrate (a Double fallback could not be compared with a Float).
     */
    @Override
    public final int compare(Object left, Object right) {
        TrackItem first = (TrackItem) left;
        TrackItem second = (TrackItem) right;

        Comparable maxBitrate = Float.MAX_VALUE;
        Comparable firstBitrate = first.getBitrate() != null ? first.getBitrate() : maxBitrate;
        Comparable secondBitrate = second.getBitrate() != null ? second.getBitrate() : maxBitrate;

        return ComparisonsKt.compareValues(firstBitrate, secondBitrate);
    }
}
