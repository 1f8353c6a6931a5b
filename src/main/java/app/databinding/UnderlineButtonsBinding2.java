/*
 * Binds a merge layout that inflates into three root views and has no variables, so the binding
 * only tracks whether a rebind is pending. The constructor maps the tagged views and hands them to
 * the parent binding. It then clears their tags and marks everything dirty. requestRebind leads to
 * executeBindings, which has nothing to set and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Merge layout of the terms and conditions footer: the label is the first root, the two underline
 * buttons follow it.
 * Layout onboarding_terms_and_condition, root tag "layout/onboarding_terms_and_condition_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class UnderlineButtonsBinding2 extends UnderlineButtonsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public UnderlineButtonsBinding2(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings scans the root views for binding tags and fills a three-slot array. The null
        // includes and id table mean there are no included layouts and no views found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UnderlineButtonsBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.bradatra.android.mamo.ui.views.UnderlineButton) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[0]
            , (com.bradatra.android.mamo.ui.views.UnderlineButton) bindings[2]);
        // The binding tags are needed only while mapping, so they are cleared. setRootTag then
        // marks the roots as belonging to this binding.
        this.footerLinkLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.secondButton.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
