/*
 * Opens a track picker for one track type: runOnPlayerView calls it with the player view, it logs
 * that view's tracks of the type, then builds a TrackPickerDialog for the activity and view,
 * passing the type, a TrackPickedListener and whether the activity's mode is live.
 */
package com.bradatra.android.player;

import app.extensions2.LogExtensionsKt;
import app.tracks.TrackItem;
import app.tracks.TrackPickerDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackSelectionAction extends Lambda implements Function1 {

    public final int trackType;

    public final PlayerTestActivity activity;

    public TrackSelectionAction(int trackType, PlayerTestActivity activity) {
        super(1);
        this.trackType = trackType;
        this.activity = activity;
    }

    public final void showTracks(BradatraPlayerView playerView) {
        // This list is used only for the log line; the dialog receives the view, not the list.
        List<TrackItem> tracks = playerView.getTracks(this.trackType);
        LogExtensionsKt.logDebug(activity, "showTracks: " + tracks);
        // A null mode, before any asset was selected, compares unequal to MODE_LIVE and so counts
        // as not live.
        new TrackPickerDialog(activity, playerView).showTracks(
                trackType,
                new TrackPickedListener(activity),
                PlayerTestActivity.getMode(activity) == PlayerTestActivity.PlayerMode.MODE_LIVE);
    }

    @Override
    public Unit invoke(Object o) {
        showTracks((BradatraPlayerView) o);
        return Unit.INSTANCE;
    }

}
