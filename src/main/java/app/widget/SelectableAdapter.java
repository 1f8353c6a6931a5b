/*
 * Keeps a RecyclerView list with a selection set and builds animated updates by diffing a snapshot
 * of the previous list, oldItems, against the current list, items. Subclasses supply the identity
 * and content comparisons that the DiffUtil callback uses. Removing selected items and replacing
 * the data both set oldItems before changing items, then dispatch the diff; restoring an item uses
 * oldItems to find its earlier position.
 */
package app.widget;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions2.LogExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Kept as passed to the constructor and not changed by updateData; rows are served from items,
     * a mutable copy of it.
     */
    public final List<T> data;
    public final List<T> selectedItems;
    public boolean selectionMode;
    public List<T> items;
    public List<T> oldItems = new ArrayList<>();
    /**
     * Reads oldItems and items at the moment calculateDiff runs, so both must already hold the
     * before and after lists.
     */
    public final DiffUtil.Callback diffCallback = new DiffUtil.Callback() {
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return SelectableAdapter.this.areItemsTheSame(getOldItems().get(oldItemPosition), getItems().get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return SelectableAdapter.this.areContentsTheSame(getOldItems().get(oldItemPosition), getItems().get(newItemPosition));
        }

        @Override
        public int getNewListSize() {
            return getItems().size();
        }

        @Override
        public int getOldListSize() {
            return getOldItems().size();
        }
    };

    public abstract boolean areContentsTheSame(T obj, T obj2);

    public abstract boolean areItemsTheSame(T obj, T obj2);

    public SelectableAdapter(List<T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.items = CollectionsKt.toMutableList(data);
        this.selectedItems = new ArrayList<>();
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final List<T> getOldItems() {
        return this.oldItems;
    }

    public final List<T> getSelectedItems() {
        return this.selectedItems;
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    public final void removeSelectedItems() {
        // oldItems is refilled as a copy rather than pointing at items, because items is changed
        // in place in the next steps.
        this.oldItems.clear();
        this.oldItems.addAll(this.items);
        LogExtensionsKt.log(this, "removeSelectedItems it.item: " + this.items + " \nselectedItems: " + this.selectedItems);
        // removeAll drops every element equal to a selected item, so equal duplicates are removed
        // together.
        this.items.removeAll(this.selectedItems);
        this.selectedItems.clear();
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(this);
    }

    public final void restoreItem(T item) {
        LogExtensionsKt.log(this, "restoreItem it.item: " + this.items);
        // With items present, the item goes back to its old index, capped at the current size.
        // For example, an item at old index 4 with three items left is inserted at 3. With
        // items empty it goes to 0, even if oldItems does not contain it.
        int pos = this.items.isEmpty() ^ true ? Math.min(this.oldItems.indexOf(item), this.items.size()) : 0;
        // Math.min keeps -1 from indexOf, so -1 arises only when items is non-empty and the item
        // was not in oldItems; then nothing is inserted.
        if (pos != -1) {
            this.items.add(pos, item);
            notifyItemInserted(pos);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setAllSelected(boolean selected) {
        this.selectedItems.clear();
        if (selected) {
            this.selectedItems.addAll(this.items);
        }
        // A full refresh, since the selected state of any row may have changed.
        notifyDataSetChanged();
    }

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Switching the mode either way starts with an empty selection.
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    public final void updateData(List<T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        LogExtensionsKt.log(this, "updateData it.item: " + this.items);
        // oldItems takes the current list object itself while items becomes a fresh copy of data,
        // so the two stay separate lists for the diff.
        this.oldItems = this.items;
        this.items = CollectionsKt.toMutableList(data);
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(this);
    }
}
