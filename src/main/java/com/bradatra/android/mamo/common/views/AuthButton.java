/*
 * Builds an auth-screen button from an inflated binding that holds a text view and a loading
 * indicator. All constructors chain to the three-argument one, which inflates the layout, sets the
 * idle state and only then applies the XML attributes. setButtonStyle replaces this frame's
 * background with a rounded GradientDrawable, and setLoading swaps the text for the indicator.
 */
package com.bradatra.android.mamo.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.AuthButtonBinding;
import app.misc.StyleableRes;

/**
 * The buttons of the auth screens: a text with a loading indicator over it. The look is one of the
 * named button styles ("fill_primary", "stroke_light_theme"), set in XML (button_style) or by code.
 */
public class AuthButton extends FrameLayout {

    /**
     * Public, so callers can reach the inner views directly; getText, setText and setLoading all
     * go through it.
     */
    public final AuthButtonBinding binding;

    public AuthButton(Context context) {
        this(context, null);
    }

    public AuthButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this frame, so the binding's views are its children.
        binding = AuthButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts idle, with the text shown, the indicator gone and the frame clickable.
        setLoading(false);
        // defStyleAttr is passed as the default style attribute, so a theme-level style can supply
        // these attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AuthButton, defStyleAttr, 0);
        try {
            // textCaps defaults to false, so the text keeps its case unless the XML asks for
            // capitals.
            binding.button.setAllCaps(a.getBoolean(StyleableRes.AuthButton_textCaps, false));
            String style = a.getString(StyleableRes.AuthButton_button_style);
            // Without button_style, the background from XML or the theme stays as it is.
            if (style != null) {
                setButtonStyle(style);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if applying the style throws.
            a.recycle();
        }
    }

    public CharSequence getText() {
        return binding.button.getText();
    }

    public void setText(CharSequence text) {
        binding.button.setText(text);
    }

    public void setText(int resId) {
        binding.button.setText(resId);
    }

    /**
     * "fill_..." styles draw a filled button in the theme's accent colour with white text;
     * "stroke_..." styles draw only an outline in the text colour.
     */
    public void setButtonStyle(String style) {
        GradientDrawable background = new GradientDrawable();
        // Radius and stroke are in pixels, so dp values are scaled by density: 4dp becomes 12px at
        // density 3.
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        // Any name not starting with fill takes the outline branch, not only the stroke ones.
        if (style.startsWith("fill")) {
            background.setColor(themeColor(android.R.attr.colorAccent));
            binding.button.setTextColor(Color.WHITE);
        } else {
            background.setColor(Color.TRANSPARENT);
            // The outline takes the text colour at this moment, and a later setTextColor does not
            // change it. The width is density rounded, so 1dp becomes 3px at density 3.
            background.setStroke(Math.round(density), binding.button.getCurrentTextColor());
        }
        setBackground(background);
    }

    /**
     * While loading, the indicator replaces the text and the button takes no clicks.
     */
    public void setLoading(boolean loading) {
        binding.loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the text's space, so the button does not shrink while
        // loading.
        binding.button.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        // Only this frame's clickability changes; the inner views keep their own settings.
        setClickable(!loading);
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, value, true);
        // data is read as a colour integer, which holds when the attribute resolves to a plain
        // colour value.
        return value.data;
    }
}
