/*
 * A FrameLayout whose visibility follows the session only when initialize is called. It does not
 * watch the session by itself.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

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

    /** The prompt is for guests: it shows only while no user is signed in. */
    public void initialize() {
        // Reads the session once. After a sign-in or sign-out the prompt keeps its old visibility
        // until initialize runs again.
        setVisibility(SharedPreferencesHelper.hasSession(getContext()) ? GONE : VISIBLE);
    }
}
