package com.bradatra.android.player;

import com.bradatra.android.common.log.Logger;
import com.bradatra.android.player.tracks.Track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the track dialog. It only logs the picked track and changes nothing else.
 */
public final class TrackPickedListener extends Lambda implements Function1 {

    public final PlayerTestActivity activity;

    public TrackPickedListener(PlayerTestActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onTrackPicked(Track it) {
        Logger.debug(activity, "track picked! " + it);
    }

    @Override
    public Unit invoke(Object o) {
        onTrackPicked((Track) o);
        return Unit.INSTANCE;
    }

}
