/*
 * Adds no behaviour to AppCompatTextView: its three constructors only pass their arguments up, so
 * it keeps that class's compat features, and inflation from XML uses the two-argument one.
 */
package com.bradatra.android.mamo.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. Bindings colour it with theme colour keys (ViewColorKt.applyBradatraTextColor)
 * and set its text from localization labels.
 */
public class BradatraTextView extends AppCompatTextView {

    public BradatraTextView(Context context) {
        super(context);
    }

    public BradatraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BradatraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
