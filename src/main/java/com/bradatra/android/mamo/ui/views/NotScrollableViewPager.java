/*
 * A ViewPager that ignores all touch, so a page is changed only by code setting the current item.
 */
package com.bradatra.android.mamo.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab pager: pages change only through the tabs, never by swiping.
 */
public final class NotScrollableViewPager extends ViewPager {

    public NotScrollableViewPager(Context context) {
        super(context);
    }

    public NotScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so the children of a page still receive their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes a touch, so a drag cannot move the pager.
        return false;
    }
}
