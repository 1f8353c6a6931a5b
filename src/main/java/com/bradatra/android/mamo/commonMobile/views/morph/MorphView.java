/*
 * Draws a round outlined button whose inner icon comes from a queue of morphs. The constructor
 * reads the outline and item widths from the view's attributes, falling back to dimension
 * resources, and sets up a stroked paint in the theme's primary color; both colors come from
 * lazily evaluated providers. onMeasure derives the radius, and onDraw strokes the circle before
 * letting the current morph draw on top. Morphs are added through queueMorph, which posts to the
 * view's message queue, and the current morph is read and written through the MorphQueue.
 */
package com.bradatra.android.mamo.commonMobile.views.morph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import morph.Morph;
import morph.MorphQueue;

import app.misc.DimenRes;
import app.misc.StyleableRes;

public class MorphView extends View {
  /**
   * Resolved on first read; the constructor reads the primary color for the paint, so it resolves
   * during construction, while the secondary color waits until something asks for it.
   */
  public final Lazy primaryColor$delegate;
  public final Lazy secondaryColor$delegate;
  /**
   * Half the measured width, set by onMeasure and also writable through setRadius.
   */
  public float radius;
  public final float outlineWidth;
  public final float itemWidth;
  public final Paint paint;
  public final MorphQueue morphQueue = new MorphQueue();

  /**
   * Property reference handed to the MorphQueue whenever the current morph is read or written, so
   * the queue serves as the delegate of currentMorph.
   */
  public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MorphView.class, "currentMorph", "getCurrentMorph$common_mobile_release()Lcom/bradatra/android/mamo/commonMobile/views/morph/Morph;", 0))};

  public MorphView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    Lazy primaryColorLazy;
    Lazy secondaryColorLazy;
    primaryColorLazy = LazyKt.lazy(new PrimaryColorProvider(context));
    primaryColor$delegate = primaryColorLazy;
    secondaryColorLazy = LazyKt.lazy(new SecondaryColorProvider(context));
    secondaryColor$delegate = secondaryColorLazy;
    paint = new Paint();
    // Software rendering, applied to every draw of this view.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // Both widths come out in pixels, and the matching dimension resource supplies each value when
    // the attribute is absent; the typed array is recycled right after the two reads.
    TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableRes.MorphView);
    float outlineWidthDefaultValue = getResources().getDimension(DimenRes.morph_view_default_outline_width);
    outlineWidth = a.getDimension(StyleableRes.MorphView_outlineWidth, outlineWidthDefaultValue);
    float itemWidthDefaultValue = getResources().getDimension(DimenRes.morph_view_default_item_width);
    itemWidth = a.getDimension(StyleableRes.MorphView_itemWidth, itemWidthDefaultValue);
    a.recycle();
    paint.setAntiAlias(true);
    paint.setColor(getPrimaryColor$common_mobile_release());
    paint.setStrokeWidth(outlineWidth);
    // Stroke style makes drawCircle paint only a ring that is outlineWidth thick.
    paint.setStyle(Paint.Style.STROKE);
  }

  public final float getItemWidth$common_mobile_release() {
    return itemWidth;
  }

  public final float getOutlineWidth$common_mobile_release() {
    return outlineWidth;
  }

  public final int getPrimaryColor$common_mobile_release() {
    Lazy lazy = primaryColor$delegate;
    return ((Number) lazy.getValue()).intValue();
  }

  public final float getRadius$common_mobile_release() {
    return radius;
  }

  public final int getSecondaryColor$common_mobile_release() {
    Lazy lazy = secondaryColor$delegate;
    return ((Number) lazy.getValue()).intValue();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The stroke is centred on the path, so shrinking the radius by half the outline keeps the
    // ring inside the bounds: with width 48 and outline 4, the circle sits at (24, 24) with radius
    // 22, and its outer edge reaches 24.
    canvas.drawCircle(radius, radius, radius - outlineWidth / 2.0f, paint);
    // The ring is drawn first so the morph paints over it; with no current morph only the ring
    // shows.
    Morph currentMorph = getCurrentMorph$common_mobile_release();
    if (currentMorph != null) {
      currentMorph.draw(canvas);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width spec is passed for both dimensions, so the height follows the width and the view
    // comes out square; the radius is then half that width, e.g. 48 px wide gives 24.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    radius = (float) getMeasuredWidth() / 2.0f;
  }

  public final void setRadius$common_mobile_release(float radius) {
    this.radius = radius;
  }

  public final boolean queueMorph(final Morph morph) {
    // The enqueue runs later on the view's UI thread, not immediately; the returned value says
    // whether post accepted the runnable, not whether the morph ran.
    return post(new Runnable() {
      @Override
      public final void run() {
        MorphView.this.morphQueue.enqueue(morph);
      }
    });
  }

  public final void clearMorphs() {
    morphQueue.clear();
  }

  public final Morph getCurrentMorph$common_mobile_release() {
    return morphQueue.getCurrent(this, $$delegatedProperties[0]);
  }

  public final MorphQueue getMorphQueue$common_mobile_release() {
    return morphQueue;
  }

  public final void setCurrentMorph$common_mobile_release(Morph morph) {
    morphQueue.setCurrent(this, $$delegatedProperties[0], morph);
  }

  public MorphView(Context context) {
    // Mask 6 sets bits 2 and 4, so this ends up as (context, null, 0).
    this(context, null, 0, 6, null);
  }

  public MorphView(Context context, AttributeSet attributeSet) {
    // Mask 4 keeps the attribute set and only zeroes the style.
    this(context, attributeSet, 0, 4, null);
  }

  // Bits 2 and 4 of defaultsMask replace the attribute set and the style with their defaults.
  public MorphView(Context context, AttributeSet attributeSet, int i, int defaultsMask,
                   DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
  }
}
