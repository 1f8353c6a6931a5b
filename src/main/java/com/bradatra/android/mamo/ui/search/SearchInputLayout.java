/*
 * Wraps a search bar layout that holds an edit text and a loading indicator, and passes the
 * owner's query-changed and query-submitted functions down to the edit text. Each setter also
 * stores the function, so the getters return what was last set. setText writes both the edit text
 * and the text field. getText reads only that field, not what the edit text currently holds.
 */
package com.bradatra.android.mamo.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.extensions.ViewExtensionsKt;

import app.databinding.SearchBarBinding;

import kotlin.jvm.functions.Function1;

import app.di.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchInputLayout extends FrameLayout {
    public final SearchBarBinding binding;
    public Function1 onQueryChangedListener;
    public Function1 onQuerySubmittedListener;
    /**
     * Starts empty and is updated by setText along with the edit text.
     */
    public String text = "";

    public final Function1 getOnQueryChanged() {
        return this.onQueryChangedListener;
    }

    public final Function1 getOnQuerySubmitted() {
        return this.onQuerySubmittedListener;
    }

    /**
     * The edit text receives the function; the field only backs getOnQueryChanged.
     */
    public final void setOnQueryChanged(Function1 onQueryChanged) {
        this.binding.searchEditText.setOnQueryChanged(onQueryChanged);
        this.onQueryChangedListener = onQueryChanged;
    }

    /**
     * Same pattern as setOnQueryChanged: the edit text receives the function first, then the field
     * keeps a copy for the getter.
     */
    public final void setOnQuerySubmitted(Function1 onQuerySubmitted) {
        this.binding.searchEditText.setOnQuerySubmitted(onQuerySubmitted);
        this.onQuerySubmittedListener = onQuerySubmitted;
    }

    public SearchInputLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        SearchBarBinding inflatedBinding = (SearchBarBinding) DataBindingUtil.inflate(inflater, LayoutIds.layout_search_input, this, true);
        this.binding = inflatedBinding;
    }

    // Default-argument constructor: bit 4 of the mask selects the default style attribute.
    public SearchInputLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int i, DefaultConstructorMarker supplement) {
        this(context, attributeSet, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchInputLayout(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Shows the progress view and starts the edit text's loading state together, or hides the view
     * and stops the loading state, so the two stay in step.
     */
    public final void setLoading(boolean isLoading) {
        ViewExtensionsKt.setVisibleOrGone(this.binding.loadingProgress, isLoading);
        if (isLoading) {
            this.binding.searchEditText.startLoading();
        } else {
            this.binding.searchEditText.stopLoading();
        }

    }

    public final void setText(String value) {
        this.binding.searchEditText.setText(value);
        this.text = value;
    }

    public final String getText() {
        return this.text;
    }
}
