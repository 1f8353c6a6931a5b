package com.bradatra.android.mamo.commonMobile.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import morph.CrossMorph;
import morph.DotsMorph;

import app.util.TimeRangeListener;

/**
 * A more-button icon that morphs to a cross when its menu expands and back to dots when it
 * collapses.
 */
public final class MoreMorphView extends MorphView implements TimeRangeListener {
  @Override
  public void onExpand(long duration) {
    queueMorph(new CrossMorph(this, true, true, true));
  }

  @Override
  public void onCollapse(long duration) {
    queueMorph(new DotsMorph(this, true, true));
  }

  public MoreMorphView(Context context) {
    this(context, null, 0, 6, null);
  }

  public MoreMorphView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }

  public MoreMorphView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    // The first morph is posted like any other, so it reaches the queue only once the view is
    // attached and its message loop runs.
    queueMorph(new DotsMorph(this, true, false));
  }

  // Bits 2 and 4 of defaultsMask replace the attribute set and the style with their defaults.
  public MoreMorphView(Context context, AttributeSet attributeSet, int i, int defaultsMask,
                       DefaultConstructorMarker marker) {
    // Mask 6 from the one-argument constructor nulls the attribute set and zeroes the style; mask
    // 4 only zeroes the style.
    this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
  }
}
