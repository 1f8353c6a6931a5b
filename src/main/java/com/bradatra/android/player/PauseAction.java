/*
 * Wraps a pause call on a BradatraPlayerView as a one-argument Kotlin function, shared through
 * INSTANCE so PlayerTestActivity can pass it to runOnPlayerView.
 */
package com.bradatra.android.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PauseAction extends Lambda implements Function1 {

    public static final PauseAction INSTANCE = new PauseAction();

    public PauseAction() {
        super(1);
    }

    public final void pause(BradatraPlayerView it) {
        it.pause();
    }

    @Override
    public Object invoke(Object o) {
        pause((BradatraPlayerView) o);
        return Unit.INSTANCE;
    }

}
