/*
 * Shows button text underlined in the default typeface from FontLoader.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import font.FontLoader;

public final class UnderlineButton extends AppCompatButton {

    public UnderlineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // OR-ing adds the underline flag without clearing any paint flags already set.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setTypeface(FontLoader.INSTANCE.getDefaultTypeface());
    }
}
