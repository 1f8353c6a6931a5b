/*
 * Base RecyclerView adapter for picker dialog rows. Each row is inflated from the
 * dialog_picker_row layout into a PickerViewHolder that keeps its root and two text views.
 * Subclasses supply getItems, which sets the row count, and onBindViewHolder, which this abstract
 * class leaves to them. PickerDialog stores a selection callback here that dismisses the dialog;
 * the adapter itself only holds it.
 */
package ui.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;

import app.misc.LayoutRes;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.PickerViewHolder> {
    public Function0 selectionCallback;

    /**
     * Kept from the constructor; the row count comes from getItems, not from this field.
     */
    public final List items;

    public abstract List getItems();

    public final Function0 getSelectionCallback() {
        return this.selectionCallback;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public final void setSelectionCallback(Function0 function0) {
        this.selectionCallback = function0;
    }

    public PickerAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutRes.dialog_picker_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The row layout must generate a TextPairBinding, or this cast throws ClassCastException.
        return new PickerViewHolder((TextPairBinding) binding);
    }

    public static final class PickerViewHolder extends RecyclerView.ViewHolder {
        public final TextView endTextView;
        public final View rootView;
        public final TextView startTextView;

        public PickerViewHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.getRoot());
            Intrinsics.checkNotNullParameter(textPairBinding, "binding");
            View root = textPairBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.rootView = root;
            // firstText becomes the start label and secondText the end label.
            BradatraTextView bradatraTextView = textPairBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "pickerStartTv");
            this.startTextView = bradatraTextView;
            BradatraTextView bradatraTextView2 = textPairBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView2, "pickerEndTv");
            this.endTextView = bradatraTextView2;
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getStartTextView() {
            return this.startTextView;
        }

        public final TextView getEndTextView() {
            return this.endTextView;
        }
    }
}
