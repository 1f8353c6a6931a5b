/*
 * Shows search-history strings as tappable rows under a clear button and forwards taps to function
 * listeners set by the owner. The constructor inflates the container layout and wires the clear
 * button, and renderHistory rebuilds the rows from a list on each call. Listeners are read when a
 * click happens, so they can be set or replaced after rows exist. A click with no listener set
 * does nothing.
 */
package com.bradatra.android.mamo.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.SearchHistoryBaseBinding;
import app.databinding.TextBaseBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.di.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchHistoryLayout extends FrameLayout {
    public final SearchHistoryBaseBinding binding;
    public Function1 onItemClickListener;
    public Function0 onDeleteClickListener;

    /**
     * The clear-button lambda calls this static helper with this view; it invokes the delete
     * listener with no argument.
     */
    public static final void handleDeleteClick(SearchHistoryLayout this$0, View view) {
        Function0 listener = this$0.onDeleteClickListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Passes the row's own string to the item listener; each row's lambda captured its string when
     * the row was built.
     */
    public static final void handleItemClick(SearchHistoryLayout this$0, String $item, View view) {
        Function1 listener = this$0.onItemClickListener;
        if (listener != null) {
            listener.invoke($item);
        }

    }

    public final Function0 getOnDeleteClick() {
        return this.onDeleteClickListener;
    }

    public final Function1 getOnItemClick() {
        return this.onItemClickListener;
    }

    public final void renderHistory(List historyItems) {
        // Clearing first makes each call replace the existing rows; an empty list leaves the
        // container empty.
        this.binding.listContainer.removeAllViews();

        Iterator iterator = historyItems.iterator();

        while (iterator.hasNext()) {
            // Items must be Strings, because any other element type makes this cast throw.
            String item = (String) iterator.next();
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            // attachToRoot is false, so the row gets the container's layout params but is only
            // added by the explicit addView below.
            TextBaseBinding itemBinder = (TextBaseBinding) DataBindingUtil.inflate(inflater, LayoutIds.row_search_history_item, this.binding.listContainer, false);
            BradatraTextView itemText = itemBinder.text;
            itemText.setText((CharSequence) item);
            itemText.setOnClickListener((view) -> {
                handleItemClick(this, item, view);
            });
            this.binding.listContainer.addView(itemBinder.getRoot());
        }

    }

    public final void setOnDeleteClick(Function0 onDeleteClick) {
        this.onDeleteClickListener = onDeleteClick;
    }

    public final void setOnItemClick(Function1 onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    public SearchHistoryLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        SearchHistoryBaseBinding inflatedBinding = (SearchHistoryBaseBinding) DataBindingUtil.inflate(inflater, LayoutIds.layout_search_history, this, true);
        this.binding = inflatedBinding;
        this.binding.clearText.setOnClickListener((view) -> {
            handleDeleteClick(this, view);
        });
    }

    // Default-argument constructor: bit 4 of the mask selects the default style attribute.
    public SearchHistoryLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int i, DefaultConstructorMarker supplement) {
        this(context, attributeSet, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchHistoryLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 marks defStyleAttr as defaulted, so the three-argument constructor receives 0.
        this(context, attributeSet, 0, 4, null);
    }
}
