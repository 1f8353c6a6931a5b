/*
 * Maps the ad skip button: slot 0 is the tagged root, and slots 1 and 2 are the icon and label
 * found by id, passed to the superclass in that order. One dirty bit in mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings under the object lock, is all the state. No value
 * is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Ad skip button: icon and label, both looked up by id.
 * Layout layout_ads_skip_button, root tag "layout/layout_ads_skip_button_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class SkipButtonBinding extends IconTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the casts in the second constructor: the icon must be an ImageView
        // in slot 1 and the label a text view in slot 2.
        sViewsWithIds.put(ViewIds.skipIconIv, 1);
        sViewsWithIds.put(ViewIds.skipLabelTv, 2);
    }

    public final android.view.ViewGroup rootView;

    public long mDirtyFlags = -1L;

    public SkipButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SkipButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        // The views found by id carry no binding tag, so only the root's tag is cleared.
        this.rootView.setTag(null);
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
