/*
 * Maps the section's root and its two texts from tagged views into a three-slot array, with slot 1
 * as first and slot 2 as second. On each full invalidation, executeBindings passes the second text
 * and the key "signout_title" to the ViewColorKt label helper. The first text is not touched here,
 * and the dirty state is one bit in mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * General settings section: the two user info texts.
 * Layout layout_settings_section_general, root tag "layout/layout_settings_section_general_0"; no variables: executeBindings gives the
 * second text its sign-out label.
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
        // Both texts came from binding tags, so their tags are cleared after mapping.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, then binds outside it; an invalidateAll during
            // the bind sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 comes from the initial -1 or from invalidateAll, so the label is applied once
        // per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.second, "signout_title");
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
