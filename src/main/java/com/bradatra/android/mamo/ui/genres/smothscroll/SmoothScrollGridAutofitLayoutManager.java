/*
 * Lays out a RecyclerView grid whose number of columns comes from the free cross-axis space
 * divided by a column width in pixels. Vertical scrollbar offset, range and extent are taken from
 * a SmoothScrollHelper, which receives the RecyclerView when the manager is attached to the window
 * and is told of each new adapter. The span count starts at 1 and is set during the first layout
 * after a width is given and the view has a size. setColumnWidth marks the count for another
 * recalculation.
 */
package com.bradatra.android.mamo.ui.genres.smothscroll;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scrolling.SmoothScrollHelper;

public final class SmoothScrollGridAutofitLayoutManager extends GridLayoutManager {
    public final SmoothScrollHelper smoothScroller = new SmoothScrollHelper(this);
    /**
     * Given in dp and read by resolveColumnWidth from the constructor; this works because field
     * initializers run before the constructor body.
     */
    public final float defaultColumnWidth = 48f;
    public int columnWidth;
    /**
     * Set whenever a new width is accepted and cleared once spans are computed. Later layouts at
     * other sizes keep the computed count until the width changes again.
     */
    public boolean pendingSpanRecalc = true;

    public SmoothScrollGridAutofitLayoutManager(Context context, int columnWidth) {
        // A span count of 1 only holds until onLayoutChildren computes the real count.
        super(context, 1);

        setColumnWidth(resolveColumnWidth(context, columnWidth));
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
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        smoothScroller.onAdapterChanged(newAdapter);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        smoothScroller.attach(view);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Once the view has a size, derive the span count from the free space and the column width.
        if (pendingSpanRecalc && columnWidth > 0 && getWidth() > 0 && getHeight() > 0) {
            int totalSpace;
            if (getOrientation() == RecyclerView.VERTICAL) {
                totalSpace = getWidth() - getPaddingRight();
                totalSpace -= getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                totalSpace -= getPaddingBottom();
            }

            // Integer division drops the remainder: a width of 1080 with 24 padding on each side
            // leaves 1032, and 1032 / 144 gives 7 spans. Space narrower than one column still
            // yields 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);

            setSpanCount(spanCount);

            pendingSpanRecalc = false;
        }

        super.onLayoutChildren(recycler, state);
    }

    /**
     * Positive values are taken as pixels. Zero or a negative value falls back to 48 dp, for
     * example 144 px at density 3, and the cast truncates any fraction.
     */
    public final int resolveColumnWidth(Context context, int value) {
        if (value > 0) return value;

        // Fall back to the default width, given in dp.
        int resolved = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                defaultColumnWidth,
                context.getResources().getDisplayMetrics()
        );

        return resolved;
    }

    public final void setColumnWidth(int columnWidth) {
        // Rejecting non-positive widths keeps the division in onLayoutChildren valid; rejecting an
        // unchanged width avoids a needless recalculation.
        if (columnWidth <= 0 || columnWidth == this.columnWidth) {
            return;
        }

        this.columnWidth = columnWidth;
        pendingSpanRecalc = true;
    }
}
