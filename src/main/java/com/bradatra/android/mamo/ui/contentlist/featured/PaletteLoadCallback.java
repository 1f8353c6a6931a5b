/*
 * Runs when a featured row's header image finishes loading: in landscape and for a bitmap
 * drawable, it builds a Palette from the bitmap and tints the row when generation completes. The
 * tint takes the most populous dark swatch, paints the row's background with it and lays a
 * gradient from that color to transparent over the gradient view, mirrored for right-to-left
 * locales. The image view is held for its context and the view holder as the target of the writes.
 */
package com.bradatra.android.mamo.ui.contentlist.featured;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import androidx.core.text.TextUtilsCompat;

import androidx.palette.graphics.Palette;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.util.AppContextKt;

public final class PaletteLoadCallback extends Lambda implements Function1 {

	public final ImageView imageView;
	public final FeaturedItemAdapter.ViewHolder holder;

	public PaletteLoadCallback(ImageView imageView, FeaturedItemAdapter.ViewHolder holder) {
		super(1);
		this.imageView = imageView;
		this.holder = holder;
	}


	@Override
	public Object invoke(Object drawable) {
		this.onDrawableLoaded((Drawable)drawable);
		return Unit.INSTANCE;
	}

	public static final void applyPaletteColors(FeaturedItemAdapter.ViewHolder holder, Palette palette) {
		Intrinsics.checkNotNullParameter(holder, "$holder");
		if (palette != null) {
			List swatches = palette.getSwatches();
			if (swatches != null) {
				Iterable swatchIterable = (Iterable)swatches;
				Collection darkSwatches = (Collection)(new ArrayList());
				Iterator objects = swatchIterable.iterator();

				Object element;
				while(objects.hasNext()) {
					element = objects.next();
					Palette.Swatch it = (Palette.Swatch)element;
					// Only swatches with relative luminance below 0.5 count as dark; with none the
					// row keeps the colors resetViewHolder set.
					if (ColorUtils.calculateLuminance(it.getRgb()) < 0.5D) {
						darkSwatches.add(element);
					}
				}

				// Pick the most populous of the dark swatches
				Iterator iterator = ((List)darkSwatches).iterator();
				Object mostPopulous;
				if (!iterator.hasNext()) {
					mostPopulous = null;
				} else {
					mostPopulous = iterator.next();
					if (iterator.hasNext()) {
						int maxPopulation = ((Palette.Swatch)mostPopulous).getPopulation();

						do {
							Object candidate = iterator.next();
							int population = ((Palette.Swatch)candidate).getPopulation();
							// The strict comparison keeps the earlier swatch on a tie: populations
							// 30, 50, 50 pick the first 50.
							if (maxPopulation < population) {
								mostPopulous = candidate;
								maxPopulation = population;
							}
						} while(iterator.hasNext());
					}
				}

				Palette.Swatch swatch = (Palette.Swatch)mostPopulous;
				if (swatch != null) {
					View backgroundView = holder.getBackgroundView();
					if (backgroundView != null) {
						backgroundView.setBackgroundColor(swatch.getRgb());
					}

					Locale locale = Locale.getDefault();
					int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
					View gradientView = holder.getGradientView();
					// Direction 1 is right-to-left, so the gradient runs from the swatch color at
					// the right edge to transparent at the left; otherwise it runs left to right.
					if (directionality == 1) {
						if (gradientView == null) {
							return;
						}

						gradientView.setBackground((Drawable)(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{swatch.getRgb(), 0})));
					} else {
						if (gradientView == null) {
							return;
						}

						gradientView.setBackground((Drawable)(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{swatch.getRgb(), 0})));
					}

				}
			}
		}
	}

	public final void onDrawableLoaded(Drawable it) {
		Intrinsics.checkNotNullParameter(it, "it");
		Context context = this.imageView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		// Portrait rows and non-bitmap drawables get no palette tint. generate with a listener
		// builds the palette in the background and then calls applyPaletteColors with the result.
		if (AppContextKt.isLandscape(context) && it instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable)it).getBitmap();
			Palette.Builder builder = new Palette.Builder(bitmap);
			builder.generate(palette -> applyPaletteColors(holder, palette));
		}

	}
}
