/*
 * Supplies the theme palette's primary light color for the given context each time it is invoked,
 * so it can serve as a lazy initializer.
 */
package com.bradatra.android.mamo.purchase.views;

import android.content.Context;

import app.ui.binding.ThemeColors;

import kotlin.jvm.functions.Function0;

public final class FillColor implements Function0<Integer> {
    public final Context context;

    public FillColor(Context context) {
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        return ThemeColors.palette(context).getPrimaryLightColor();
    }
}
