/*
 * Adds no behaviour to Toolbar: its three constructors only pass their arguments up, and inflation
 * from a layout goes through the two-argument one.
 */
package com.bradatra.android.mamo.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar; bindings tint it with theme colour keys (ViewColorKt.applyToolbarTint).
 */
public class BaseThemedToolbar extends Toolbar {

    public BaseThemedToolbar(Context context) {
        super(context);
    }

    public BaseThemedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseThemedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
