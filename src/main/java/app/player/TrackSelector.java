/*
 * Subclass of Media3's DefaultTrackSelector that keeps the parent's behaviour: its audio selection
 * override checks each argument for null and then returns exactly what
 * DefaultTrackSelector.selectAudioTrack returns.
 */
package app.player;

import android.content.Context;
import android.util.Pair;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import kotlin.jvm.internal.Intrinsics;

public final class TrackSelector extends DefaultTrackSelector {

    public TrackSelector(Context context, ExoTrackSelection.Factory selectionFactory) {
        super(context, selectionFactory);
    }

    @Override
    public Pair selectAudioTrack(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][][] rendererFormatSupports, int[] rendererMixedMimeTypeAdaptationSupports, DefaultTrackSelector.Parameters params) throws androidx.media3.exoplayer.ExoPlaybackException {
        // Each check throws NullPointerException before any selection work if an argument is null;
        // otherwise the Pair comes back from the parent unchanged, so any change to audio choice
        // belongs at this return.
        Intrinsics.checkNotNullParameter(mappedTrackInfo, "mappedTrackInfo");
        Intrinsics.checkNotNullParameter(rendererFormatSupports, "rendererFormatSupports");
        Intrinsics.checkNotNullParameter(rendererMixedMimeTypeAdaptationSupports, "rendererMixedMimeTypeAdaptationSupports");
        Intrinsics.checkNotNullParameter(params, "params");
        return super.selectAudioTrack(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params);
    }
}
