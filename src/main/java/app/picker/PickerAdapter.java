/*
 * Binds a list of PickerValue items into picker rows and reports taps. Binding sets each row's
 * text to the item's localized value and adds a click listener that passes the item at that
 * position to onSelected, then runs the superclass's selection callback if one is set.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.PickerValue;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.picker.PickerAdapter.PickerViewHolder;

public final class PickerAdapter extends ui.picker.PickerAdapter {
    public final List items;
    public final Function1 onSelected;

    public PickerAdapter(List items, Function1 onSelected) {
        super(items);
        this.items = items;
        this.onSelected = onSelected;
    }

    /**
     * onSelected always runs before the selection callback; a null callback is skipped.
     */
    public static final void onItemClicked(PickerAdapter adapter, int position, View view) {
        adapter.onSelected.invoke(adapter.getItems().get(position));
        Function0 selectionCallback = adapter.getSelectionCallback();
        if (selectionCallback != null) {
            selectionCallback.invoke();
        }
    }

    @Override
    public List getItems() {
        return this.items;
    }

    public void bindPickerViewHolder(PickerViewHolder holder, int position) {
        // Items are cast to PickerValue, so an item of any other type throws ClassCastException
        // here.
        holder.getStartTextView().setText(((PickerValue) getItems().get(position)).getLocalizedValue());
        // The listener captures the position at bind time, so a tap reports whatever item sits at
        // that index when it fires.
        holder.getRootView().setOnClickListener(view -> onItemClicked(this, position, view));
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        bindPickerViewHolder(holder, position);
    }
}
