/*
 * Maps a checkbox row: slot 0 is the LinearLayout root, slot 1 the checkbox found by its binding
 * tag, and slot 2 the error text found by id. The superclass takes the error text before the
 * checkbox. One dirty bit in mDirtyFlags, guarded by the object lock, tracks whether a rebind is
 * due, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Checkbox row with its error text; the root is a vertical LinearLayout.
 * Layout auth_checkbox_input_layout, root tag "layout/auth_checkbox_input_layout_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class NewsletterCheckBinding extends TextCheckBoxBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the error text is looked up by id; the checkbox comes from its tag, which is why
        // only it and the root have their tags cleared below.
        sViewsWithIds.put(ViewIds.authCheckboxErrorTv, 2);
    }

    public final android.widget.LinearLayout rootView;

    public long mDirtyFlags = -1L;

    public NewsletterCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NewsletterCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]);
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
