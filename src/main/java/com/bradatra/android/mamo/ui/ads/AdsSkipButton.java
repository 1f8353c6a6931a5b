/*
 * Frame view that inflates an icon-and-text layout into itself and switches between two states.
 * showLabel hides the icon and shows the given text; clearLabel brings the icon back and empties
 * the text.
 */
package com.bradatra.android.mamo.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBinding;
import app.di.LayoutIds;
import app.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdsSkipButton extends FrameLayout {
    public IconTextBinding binding;

    public AdsSkipButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * The mask records which arguments were defaulted. When bit 4 is set, defStyleAttr is replaced
     * by 0, which is what the two-argument constructor gets by passing mask 4.
     */
    public AdsSkipButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AdsSkipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout as a child of this frame, so the binding's
        // views are on screen immediately.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_ads_skip_button, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = (IconTextBinding) inflate;
    }

    public final void showLabel(String label) {
        IconTextBinding iconTextBinding = this.binding;
        ViewExtensionsKt.setVisibleOrGone(iconTextBinding.icon, false);
        iconTextBinding.text.setText(label);
    }

    public final void clearLabel() {
        IconTextBinding iconTextBinding = this.binding;
        ViewExtensionsKt.setVisibleOrGone(iconTextBinding.icon, true);
        iconTextBinding.text.setText((CharSequence) null);
    }
}
