/*
 * Kotlin one-argument function object that pauses the BradatraPlayerView it is invoked with; its
 * single shared instance is handed to runWithPlayerView, which only invokes it on a ready player.
 */
package com.bradatra.android.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PauseAction extends Lambda implements Function1 {
    static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {
        super(1);
    }

    public void handle(BradatraPlayerView playerView) {
        playerView.pause();
    }

    @Override
    public Object invoke(Object p1) {
        handle((BradatraPlayerView) p1);
        return Unit.INSTANCE;
    }
}
