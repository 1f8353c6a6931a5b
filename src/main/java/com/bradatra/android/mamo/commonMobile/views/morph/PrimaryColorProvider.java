/*
 * Supplies the theme palette's primary color for a context and serves as MorphView's lazy
 * initializer, so the palette is read only when invoke runs.
 */
package com.bradatra.android.mamo.commonMobile.views.morph;

import android.content.Context;

import app.ui.binding.ThemeColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryColorProvider extends Lambda<Integer> implements Function0<Integer> {
  public final Context context;

  public PrimaryColorProvider(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final Integer invoke() {
    return ThemeColors.palette(this.context).getPrimaryColor();
  }
}
