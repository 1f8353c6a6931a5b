/*
 * Pairs a view with an enabled flag and a width and height that callers set through setSize.
 * measure passes the specs to MeasureUtils.measureUnbounded, which measures at most those sizes.
 * getContentHeight reads the sizes left by the last measure, so measure must run first.
 */
package ui;

import android.view.View;
import android.widget.ScrollView;

public class LayoutItem {

    public int width;
    public int height;
    public View view;
    public boolean enabled;

    public LayoutItem(View view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    /** Measured content height; 0 for a gone view, and a ScrollView's child height plus its padding. */
    public int getContentHeight() {
        if (this.view.getVisibility() == View.GONE) return 0;

        if (this.view instanceof ScrollView) {
            final ScrollView scrollView = (ScrollView) this.view;
            // The ScrollView needs at least one child; getChildAt(0) returns null otherwise, and
            // this call would throw.
            return scrollView.getChildAt(0).getMeasuredHeight()
                + scrollView.getPaddingTop()
                + scrollView.getPaddingBottom()
                ;
        }
        return this.view.getMeasuredHeight();
    }

    public int getHeight() {
        return height;
    }

    public View getView() {
        return view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void measure(final int widthSpec, final int heightSpec) {
        MeasureUtils.measureUnbounded(this.view, widthSpec, heightSpec);
    }

    public void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
