package app.player;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import m2.b0_2;
import m2.z_2;

import androidx.media3.common.TrackGroup;

public final class OfflineTrackSelector extends m2.m_2 {

    public final int trackIndex;

    public final String drmCertificate;

    public final boolean offline;

    public OfflineTrackSelector(Context context, int trackIndex, String drmCertificate, boolean offline) {
        super(context);
        this.trackIndex = trackIndex;
        this.drmCertificate = drmCertificate;
        this.offline = offline;
    }

    @Override
    public Pair f0(b0_2.a_2 mappedTrackInfo, int[][][] rendererFormatSupports,
            int[] rendererMixedMimeTypeAdaptationSupports, m2.m_2.d_2 params) {
        Pair trackParameters = super.f0(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params);
        z_2.a_2 definition;
        TrackGroup trackGroup;
        // Falls back to an empty group when the parent made no selection.
        if (trackParameters == null || (definition = (z_2.a_2) trackParameters.first) == null || (trackGroup = definition.a) == null) {
            trackGroup = new TrackGroup();
        }
        Integer rendererIndex;
        if (trackParameters != null) {
            rendererIndex = (Integer) trackParameters.second;
        } else {
            rendererIndex = null;
        }
        // Replaces the parent's choice with the highest-bitrate track in the same group. When
        // there is no renderer index, the parent's result is returned unchanged.
        if (rendererIndex != null) {
            trackParameters = new Pair<>(new z_2.a_2(trackGroup, findHighestBitrateIndex(trackGroup)), rendererIndex.intValue());
        }
        return trackParameters;
    }

    @Override
    public Pair j0(b0_2.a_2 mappedTrackInfo, int[][][] rendererFormatSupports, int[] mixedMimeTypeSupports,
            m2.m_2.d_2 params) {
        // In this case trackIndex counts only tracks at most 576 high, after sorting. An index
        // past that filtered list throws.
        if (offline && !"L1".equals(drmCertificate)) {
            TrackGroup trackGroup = mappedTrackInfo.f(0).c(0);
            List eligibleTracks = new ArrayList<>();
            int length = trackGroup.a;
            for (int i = 0; i < length; i++) {
                if (trackGroup.c(i).D <= 576) {
                    eligibleTracks.add(Integer.valueOf(i));
                }
            }
            hk.m_2.B(eligibleTracks);
            return new Pair<>(new z_2.a_2(mappedTrackInfo.f(0).c(0), ((Number) eligibleTracks.get(trackIndex)).intValue()), 0);
        }
        // Otherwise trackIndex indexes the first group of renderer 0 directly.
        return new Pair<>(new z_2.a_2(mappedTrackInfo.f(0).c(0), trackIndex), 0);
    }

    /**
     * Returns the index of the format with the largest t. On ties the first one is kept. An empty
     * group fails in requireNonNull.
     */
    public final int findHighestBitrateIndex(TrackGroup trackGroup) {
        Iterable indices = zk.g_2.i(0, trackGroup.a);
        ArrayList formats = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            formats.add(trackGroup.c(((hk.b0_2) iterator).a()));
        }
        Iterator formatIterator = formats.iterator();
        Object highestFormat;
        if (!formatIterator.hasNext()) {
            highestFormat = null;
        } else {
            highestFormat = formatIterator.next();
            if (formatIterator.hasNext()) {
                int highestValue = ((androidx.media3.common.Format) highestFormat).t;
                do {
                    Object nextFormat = formatIterator.next();
                    int nextValue = ((androidx.media3.common.Format) nextFormat).t;
                    if (highestValue < nextValue) {
                        highestFormat = nextFormat;
                        highestValue = nextValue;
                    }
                } while (formatIterator.hasNext());
            }
        }
        androidx.media3.common.Format format = (androidx.media3.common.Format) highestFormat;
        Objects.requireNonNull(format);
        return trackGroup.d(format);
    }

    public final int getTrackIndex() {
        return trackIndex;
    }
}
