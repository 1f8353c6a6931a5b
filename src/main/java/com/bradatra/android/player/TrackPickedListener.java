/*
 * Callback given to the track picker dialog that logs the chosen TrackItem as a debug message for
 * the activity, and does nothing else with the choice.
 */
package com.bradatra.android.player;

import app.extensions2.LogExtensionsKt;
import app.tracks.TrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackPickedListener extends Lambda implements Function1 {

    public final PlayerTestActivity activity;

    public TrackPickedListener(PlayerTestActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onTrackPicked(TrackItem it) {
        LogExtensionsKt.logDebug(activity, "track picked! " + it);
    }

    @Override
    public Unit invoke(Object o) {
        onTrackPicked((TrackItem) o);
        return Unit.INSTANCE;
    }

}
