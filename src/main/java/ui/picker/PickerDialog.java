/*
 * Base dialog that shows a picker list. The constructor inflates the dialog_picker layout, fills
 * in the title, header and list, and hooks the adapter so that a selection dismisses the dialog.
 * Subclasses supply bindViews, getTitle and getIcon, and may override getHeaderBackground. All of
 * these run inside the base constructor, before a subclass's own field initializers, so they must
 * not depend on subclass fields.
 */
package ui.picker;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogPickerBinding;

import app.misc.LayoutRes;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PickerDialog extends Dialog {
    public final PickerAdapter adapter;
    public final View anchor;
    public final DialogPickerBinding binding;

    public abstract void bindViews();

    public abstract Drawable getIcon();

    public abstract String getTitle();

    public final PickerAdapter getAdapter() {
        return this.adapter;
    }

    public final View getAnchor() {
        return this.anchor;
    }

    public final DialogPickerBinding getBinding() {
        return this.binding;
    }

    public Drawable getHeaderBackground() {
        return null;
    }

    public PickerDialog(View view, PickerAdapter pickerAdapter, int selectedPosition, String title) {
        super(view.getContext());
        Intrinsics.checkNotNullParameter(view, "anchor");
        Intrinsics.checkNotNullParameter(pickerAdapter, "adapter");
        this.anchor = view;
        this.adapter = pickerAdapter;
        // 1 = no title bar
        requestWindowFeature(1);
        // With a null parent, the attachToRoot flag has no effect and the inflated root is
        // returned.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutRes.dialog_picker, null, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (DialogPickerBinding) inflated;
        // Measure specs of 0 are unspecified, so the root is measured at its natural size before
        // it is set as the content.
        getBinding().getRoot().measure(0, 0);
        setContentView(getBinding().getRoot());
        bindViews();
        // A null title falls back to getTitle.
        getBinding().title.setText(title == null ? getTitle() : title);
        Drawable headerBackground = getHeaderBackground();
        // Background and icon are both optional; a null leaves that part of the pickerIcon view
        // untouched.
        if (headerBackground != null) {
            getBinding().pickerIcon.setBackground(headerBackground);
        }
        Drawable icon = getIcon();
        if (icon != null) {
            getBinding().pickerIcon.setImageDrawable(icon);
        }
        RecyclerView recyclerView = getBinding().pickerRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(pickerAdapter);
        // Opens the list at the selected row.
        recyclerView.scrollToPosition(selectedPosition);
        pickerAdapter.setSelectionCallback(() -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }

    public PickerDialog(View view, PickerAdapter pickerAdapter, int selectedPosition, String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument constructor. Bit 8 of mask marks title as omitted, so title
        // becomes null and getTitle supplies the text; with a mask of 8, any title passed in is
        // ignored.
        this(view, pickerAdapter, selectedPosition, (mask & 8) != 0 ? null : title);
    }
}
