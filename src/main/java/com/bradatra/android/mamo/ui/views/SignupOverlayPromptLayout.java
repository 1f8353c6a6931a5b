package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container at the bottom of the tab screens that holds the sign-up prompt shown over the
 * content.
 */
public final class SignupOverlayPromptLayout extends FrameLayout {

    public SignupOverlayPromptLayout(Context context) {
        super(context);
    }

    public SignupOverlayPromptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupOverlayPromptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
