package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * A {@link LinearLayout} which takes a callback for the flow of touch interception. The callback is
 * invoked first; if it returns {@code true} the event is intercepted, otherwise the result of the
 * base implementation is returned.
 */
public final class TouchInterceptingLayout extends LinearLayout {

    public Function1 onInterceptTouchCallback;

    public TouchInterceptingLayout(Context context) {
        this(context, null);
    }

    public TouchInterceptingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchInterceptingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The callback must return a Boolean, because its result is cast and unboxed.
        if (onInterceptTouchCallback != null
                && (Boolean) onInterceptTouchCallback.invoke(event)) {
            // Intercepting takes the gesture from the children. They receive ACTION_CANCEL, and
            // the rest of the gesture goes to this layout.
            return true;
        }
        // A false result, or no callback at all, leaves the decision to LinearLayout.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Set the callback to be invoked when a touch event is fired. This callback will trigger before
     * the base implementation and may prevent the base implementation to be triggered by returning
     * {@code true}.
     * @param callback to be invoked.
     */
    public final void setOnInterceptTouchCallback(Function1 callback) {
        this.onInterceptTouchCallback = callback;
    }

    /**
     * The callback which is currently assigned. Only one callback can be set at a time.
     */
    public final Function1 getOnInterceptTouchCallback() {
        return onInterceptTouchCallback;
    }
}
