/*
 * Lays out a vertical RecyclerView list whose scrollbar offset, range and extent are reported by a
 * SmoothScrollHelper instead of the default estimate. The helper is attached when the manager is
 * attached to the window and is told of each new adapter.
 */
package com.bradatra.android.mamo.ui.genres.smothscroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scrolling.SmoothScrollHelper;

public final class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public final SmoothScrollHelper smoothScroller = new SmoothScrollHelper(this);

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        smoothScroller.attach(view);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        smoothScroller.onAdapterChanged(newAdapter);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return smoothScroller.computeScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return smoothScroller.computeScrollRange();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return smoothScroller.computeScrollExtent();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false stops RecyclerView from running its pre-layout pass for predictive item
        // animations.
        return false;
    }

    @Override
    public void setOrientation(int orientation) {
        // Only the vertical scroll metrics are delegated to the helper, so only vertical is
        // accepted. Any other value throws before the inherited orientation is changed.
        if (orientation != RecyclerView.VERTICAL) {
            throw new RuntimeException("Horizontal orientation is not supported");
        }

        super.setOrientation(orientation);
    }
}
