package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * General settings section: the two user info texts.
 * Layout layout_settings_section_general, root tag "layout/layout_settings_section_general_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class SettingsHeaderBinding extends DoubleTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final android.view.ViewGroup rootView;

    public long mDirtyFlags = -1L;

    public SettingsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SettingsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        this.rootView.setTag(null);
        this.first.setTag(null);
        this.second.setTag(null);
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
