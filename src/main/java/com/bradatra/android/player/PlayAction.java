/*
 * Wraps a play call on a BradatraPlayerView as a one-argument Kotlin function, shared through
 * INSTANCE so PlayerTestActivity can pass it to runOnPlayerView.
 */
package com.bradatra.android.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayAction extends Lambda implements Function1 {

    public static final PlayAction INSTANCE = new PlayAction();

    public PlayAction() {
        super(1);
    }

    public final void play(BradatraPlayerView it) {
        it.play();
    }

    @Override
    public Object invoke(Object o) {
        play((BradatraPlayerView) o);
        return Unit.INSTANCE;
    }

}
