package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import font.FontLoader;

/**
 * Draw a textbox with {@code font.FontLoader#getDefaultTypeface()} as font.
 * The line count is limited to the lines that fit in the view's height.
 */

public final class EllipsizingTextView extends AppCompatTextView {

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontLoader.INSTANCE.getDefaultTypeface());
    }

    @Override
    public boolean onPreDraw() {
        // Integer division keeps only whole lines: 100px of content at a 30px line height gives 3
        // lines.
        setMaxLines((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / getLineHeight());
        return super.onPreDraw();
    }
}
