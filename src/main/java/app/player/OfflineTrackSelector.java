/*
 * Picks audio and video tracks for stored media by overriding the selector's two track hooks. For
 * audio, the parent's renderer and group are kept, but the track within the group is replaced by
 * the one with the highest bitrate, found by findHighestBitrateIndex. For video, the first track
 * group of renderer 0 is used in both branches, and trackIndex picks the track. It is read either
 * directly or, when offline is set and drmCertificate is not "L1", as a position in the list of
 * tracks no taller than 576 pixels. All three fields are fixed at construction.
 */
package app.player;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import androidx.media3.common.TrackGroup;

public final class OfflineTrackSelector extends DefaultTrackSelector {

    /**
     * Position of the video track to play; selectVideoTrack reads it either as a format index or
     * as a position among eligible tracks.
     */
    public final int trackIndex;

    public final String drmCertificate;

    /**
     * Together with drmCertificate, decides whether selectVideoTrack limits the choice to tracks
     * of height 576 or less.
     */
    public final boolean offline;

    public OfflineTrackSelector(Context context, int trackIndex, String drmCertificate, boolean offline) {
        super(context);
        this.trackIndex = trackIndex;
        this.drmCertificate = drmCertificate;
        this.offline = offline;
    }

    @Override
    public Pair selectAudioTrack(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupports, DefaultTrackSelector.Parameters params) throws ExoPlaybackException {
        // The parent's pick supplies the renderer index and the group; only the track inside that
        // group is changed below.
        Pair trackParameters = super.selectAudioTrack(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params);
        ExoTrackSelection.Definition definition;
        TrackGroup trackGroup;
        // No group when the parent made no selection; its null result is then returned unchanged.
        if (trackParameters == null || (definition = (ExoTrackSelection.Definition) trackParameters.first) == null || (trackGroup = definition.group) == null) {
            trackGroup = null;
        }
        Integer rendererIndex;
        if (trackParameters != null) {
            rendererIndex = (Integer) trackParameters.second;
        } else {
            rendererIndex = null;
        }
        if (rendererIndex != null) {
            // Replaces the parent's track choice with the highest-bitrate format and keeps its
            // renderer index. For bitrates of 128000, 256000 and 96000, index 1 is chosen.
            trackParameters = new Pair<>(new ExoTrackSelection.Definition(trackGroup, findHighestBitrateIndex(trackGroup)), rendererIndex.intValue());
        }
        return trackParameters;
    }

    @Override
    public Pair selectVideoTrack(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports, int[] mixedMimeTypeSupports,
            DefaultTrackSelector.Parameters params, String selectedAudioLanguage) {
        if (offline && !"L1".equals(drmCertificate)) {
            // Renderer 0 and its first group are taken to hold the video, and both branches return
            // renderer index 0.
            TrackGroup trackGroup = mappedTrackInfo.getTrackGroups(0).get(0);
            List eligibleTracks = new ArrayList<>();
            int length = trackGroup.length;
            // Example: heights of 1080, 720, 480 and 360 give eligible indices 2 and 3, so a
            // trackIndex of 1 selects track 3. A trackIndex past the end of the eligible list
            // makes get throw IndexOutOfBoundsException.
            for (int i = 0; i < length; i++) {
                if (trackGroup.getFormat(i).height <= 576) {
                    eligibleTracks.add(Integer.valueOf(i));
                }
            }
            kotlin.collections.CollectionsKt.sort(eligibleTracks);
            return new Pair<>(new ExoTrackSelection.Definition(mappedTrackInfo.getTrackGroups(0).get(0), ((Number) eligibleTracks.get(trackIndex)).intValue()), 0);
        }
        // Here trackIndex is used directly as the format index within the group.
        return new Pair<>(new ExoTrackSelection.Definition(mappedTrackInfo.getTrackGroups(0).get(0), trackIndex), 0);
    }

    /**
     * Returns the index of the format with the largest bitrate. On ties the first one is kept. An empty
     * group fails in requireNonNull.
     */
    public final int findHighestBitrateIndex(TrackGroup trackGroup) {
        // Indices 0 to length - 1, because until excludes its upper bound.
        Iterable indices = kotlin.ranges.RangesKt.until(0, trackGroup.length);
        ArrayList formats = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            formats.add(trackGroup.getFormat(((kotlin.collections.IntIterator) iterator).nextInt()));
        }
        Iterator formatIterator = formats.iterator();
        Object highestFormat;
        if (!formatIterator.hasNext()) {
            highestFormat = null;
        } else {
            highestFormat = formatIterator.next();
            if (formatIterator.hasNext()) {
                int highestValue = ((androidx.media3.common.Format) highestFormat).bitrate;
                do {
                    Object nextFormat = formatIterator.next();
                    int nextValue = ((androidx.media3.common.Format) nextFormat).bitrate;
                    // The strict comparison keeps the earlier format on equal bitrates: 500000,
                    // 800000, 800000 gives index 1.
                    if (highestValue < nextValue) {
                        highestFormat = nextFormat;
                        highestValue = nextValue;
                    }
                } while (formatIterator.hasNext());
            }
        }
        androidx.media3.common.Format format = (androidx.media3.common.Format) highestFormat;
        Objects.requireNonNull(format);
        // Maps the chosen format back to its position in the group.
        return trackGroup.indexOf(format);
    }

    public final int getTrackIndex() {
        return trackIndex;
    }
}
