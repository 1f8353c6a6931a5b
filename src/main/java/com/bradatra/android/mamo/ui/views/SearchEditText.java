package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.ui.binding.ConfigProvider;

import app.extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import res.R;

/**
 * A search field which switches its search icon when focused and shows a clear icon while it is
 * focused and has input.
 */
public final class SearchEditText extends EndDrawableActionEditText {

    public static final Companion Companion = new Companion();

    public final VectorDrawableCompat clearIcon;
    public final VectorDrawableCompat searchActiveIcon;
    public final VectorDrawableCompat searchInactiveIcon;

    public Function1 onQueryChanged;
    public Function1 onQuerySubmitted;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Any icon can be null if creation fails. Tinting is skipped then, and a null icon simply
        // shows nothing.
        clearIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_clear_text, context.getTheme());
        if (clearIcon != null) {
            clearIcon.setTint(ConfigProvider.get(context).getTextColor());
        }
        searchActiveIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_active, context.getTheme());
        if (searchActiveIcon != null) {
            searchActiveIcon.setTint(ConfigProvider.get(context).getTextColor());
        }
        searchInactiveIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_inactive, context.getTheme());
        if (searchInactiveIcon != null) {
            searchInactiveIcon.setTint(ConfigProvider.get(context).getTextColor());
        }

        // Clearing the text goes through onTextChanged, so a focused field also reports the empty
        // query and hides the clear icon.
        setDrawableClickListener(() -> {
            SearchEditText.this.setText("");
            return Unit.INSTANCE;
        });
        // This must run after the icons are created, because it reads them.
        setSearchIconActive(false);
        // The field starts unfocused, with the keyboard hidden.
        dismissFocus();
        setHintTextColor(ColorStateList.valueOf(ConfigProvider.get(context).getHintColor()));
        setTextColor(ConfigProvider.get(context).getTextColor());
    }

    /**
     * The callback for when the search query has been changed.
     */
    public final Function1 getOnQueryChanged() {
        return onQueryChanged;
    }

    /**
     * The callback for when the search query has been submitted.
     */
    public final Function1 getOnQuerySubmitted() {
        return onQuerySubmitted;
    }

    /**
     * Hide the clear icon.
     */
    public final void hideClearIcon() {
        setClearIconVisible(false);
    }

    /**
     * While a search is loading, the progress shows at the field's end, so the clear icon gives
     * way to it.
     */
    public final void startLoading() {
        hideClearIcon();
    }

    /**
     * The search has loaded: the clear icon comes back if the field is focused and has input.
     */
    public final void stopLoading() {
        updateClearIconVisibility();
    }

    /**
     * Callback for when the search query has been changed.
     * @param listener {@link Function1}.
     */
    public final void setOnQueryChanged(Function1 listener) {
        this.onQueryChanged = listener;
    }

    /**
     * Callback for when the search query has been submitted.
     * @param listener {@link Function1}.
     */
    public final void setOnQuerySubmitted(Function1 listener) {
        this.onQuerySubmitted = listener;
    }

    /**
     * Dismiss the keyboard and clear the focus of this field.
     */
    public final void dismissFocus() {
        ViewExtensionsKt.hideKeyboardFromView(this);
        clearFocus();
    }

    /**
     * Show the clear icon if the field is focused and has input.
     */
    public final void updateClearIconVisibility() {
        // This only ever shows the icon. Hiding is done by hideClearIcon or by the focus and text
        // callbacks.
        if (isFocused()) {
            CharSequence text = getText();
            if (text != null && text.length() > 0) {
                setClearIconVisible(true);
            }
        }
    }

    /**
     * Set the clear icon to visible or not.
     * @param visible is logic for whether the icon should be visible or not.
     */
    public final void setClearIconVisible(boolean visible) {
        // In relative order, index 0 is the start drawable and index 2 the end one. Keeping index
        // 0 preserves the current search icon.
        Drawable[] existingDrawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(existingDrawables[0], null, visible ? clearIcon : null, null);
    }

    /**
     * Update the search icon to be active or passive.
     * @param isActive is logic for whether the icon should be active or not.
     */
    public final void setSearchIconActive(boolean isActive) {
        Drawable[] existingDrawables = getCompoundDrawablesRelative();
        // Keeping index 2 preserves the clear icon while the start icon is swapped.
        setCompoundDrawablesRelativeWithIntrinsicBounds(isActive ? searchActiveIcon : searchInactiveIcon, null, existingDrawables[2], null);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setSearchIconActive(focused);
        // Losing focus always hides the clear icon, whatever the text.
        setClearIconVisible(focused && getText() != null && getText().length() != 0);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Changes made while unfocused, such as programmatic setText, neither show the icon nor
        // reach onQueryChanged.
        if (isFocused()) {
            setClearIconVisible(text.length() > 0);
            if (onQueryChanged != null) {
                onQueryChanged.invoke(text.toString());
            }
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);

        // Only the search action submits the query and drops focus. Other actions only reach the
        // base implementation.
        switch (actionCode) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (onQuerySubmitted != null) {
                    onQuerySubmitted.invoke(String.valueOf(getText()));
                }
                dismissFocus();
                break;
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is consumed here, so it hides the keyboard and drops focus instead of going on to
        // the base implementation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissFocus();
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public static final class Companion {
    }
}
