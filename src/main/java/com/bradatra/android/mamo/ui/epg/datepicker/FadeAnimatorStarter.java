/*
 * A Kotlin one-argument function, used as the end listener for the overlay's fading-ring animator.
 * Invoking it calls start again on the animator passed to its constructor.
 */
package com.bradatra.android.mamo.ui.epg.datepicker;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Restarts the animator when it ends, so the fading ring repeats
public final class FadeAnimatorStarter extends Lambda implements Function1 {
    public final ValueAnimator animator;

    public final void invoke(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        this.animator.start();
    }

    public FadeAnimatorStarter(ValueAnimator valueAnimator) {
        // Arity 1, matching Function1.
        super(1);
        this.animator = valueAnimator;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ValueAnimator) o);
        return Unit.INSTANCE;
    }
}
