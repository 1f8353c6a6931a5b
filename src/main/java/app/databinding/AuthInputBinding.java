/*
 * Concrete binding for an authentication input layout that has no variables and no observed
 * fields. The constructor maps the views from the root, hands the edit text and input layout to
 * AuthFormBinding, clears a binding tag and schedules one pass. executeBindings then only clears
 * the dirty bit, so the flag only reports whether that first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class AuthInputBinding extends AuthFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts as all ones; the constructor's invalidateAll call lowers it to 0x1 until the first
     * pass clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // The authInput view has no binding tag, so mapBindings finds it by this id and stores it
        // at index 1 of the two-slot array.
        sViewsWithIds.put(ViewIds.authInput, 1);
    }

    public AuthInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AuthInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.ui.views.AuthEditText) bindings[1]
            , (com.bradatra.android.mamo.ui.views.AuthTextInputLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate this view, leaving the tag free
        // afterwards.
        this.textInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
