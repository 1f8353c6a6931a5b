/*
 * Extends the material edit text with a touch listener that detects a finger lifted over the end
 * compound drawable and then calls drawableClickListener. The constructor applies the default
 * typeface and tints the background with the configured text color. Hit testing measures from the
 * left edge in right-to-left locales and from the right edge otherwise. It uses the drawable's
 * bounds width plus the compound padding on that side. onDrawableTouch returns false on every
 * path, so normal editing and focus handling still receive the event.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.R;
import androidx.core.text.TextUtilsCompat;

import app.ui.binding.ConfigProvider;

import com.google.android.material.textfield.TextInputEditText;

import font.FontLoader;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * An EditText with an end drawable which is clickable.
 */
public class EndDrawableActionEditText extends TextInputEditText {
    public static final Companion Companion = new Companion();
    @Nullable
    public Function0<Unit> drawableClickListener;

    public EndDrawableActionEditText(Context context, AttributeSet attrs) {
        // Passing R.attr.editTextStyle as the default style attribute keeps the AppCompat edit
        // text styling for this subclass.
        super(context, attrs, R.attr.editTextStyle);
        setTypeface(FontLoader.INSTANCE.getDefaultTypeface());
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                return handleTouch(EndDrawableActionEditText.this, view, event);
            }
        });
        setSupportBackgroundTintList(ColorStateList.valueOf(ConfigProvider.get(context).getTextColor()));
    }

    public static final boolean handleTouch(EndDrawableActionEditText $view, View view,
                                            MotionEvent event) {
        return $view.onDrawableTouch(view, event);
    }

    @Nullable
    public final Function0<Unit> getDrawableClickListener() {
        return drawableClickListener;
    }

    public final void setDrawableClickListener(@Nullable Function0<Unit> function0) {
        drawableClickListener = function0;
    }

    public final boolean onDrawableTouch(View view, MotionEvent event) {
        // Only ACTION_UP counts, so a click is reported once when the finger lifts, not on press
        // or move.
        if ((view instanceof EndDrawableActionEditText) && event.getAction() == MotionEvent.ACTION_UP) {
            EndDrawableActionEditText editText = (EndDrawableActionEditText) view;
            // Index 2 of the relative array is the end drawable; when none is set, touches are
            // ignored.
            if (editText.getCompoundDrawablesRelative()[2] != null) {
                // 1 is the right-to-left layout direction
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    // In right-to-left layouts the end drawable sits at the left edge, so the hit
                    // area is measured from the view's left edge.
                    if (event.getX() <= (float) (editText.getCompoundDrawablesRelative()[2].getBounds().width() + editText.getCompoundPaddingLeft())) {
                        if (drawableClickListener == null) {
                            return false;
                        }

                        drawableClickListener.invoke();
                        return false;
                    }
                } else if (event.getX() >= (float) (view.getWidth() - ((EndDrawableActionEditText) view).getCompoundDrawablesRelative()[2].getBounds().width() - ((EndDrawableActionEditText) view).getCompoundPaddingRight())) {
                    if (drawableClickListener == null) {
                        return false;
                    }

                    drawableClickListener.invoke();
                    return false;
                }
            }
        }

        return false;
    }

    public static final class Companion {
        public Companion() {

        }
    }
}
