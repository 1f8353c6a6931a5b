/*
 * Binds an inflated text-input row. The first constructor locates its four views by binding tag
 * and by id. The second hands them to the parent and schedules a first pass, and executeBindings
 * applies a hint label to the input layout. There are no variables or observed fields, so one
 * dirty bit drives everything: invalidateAll sets it, executeBindings consumes it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public class AuthNameInputBinding extends AuthInputBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public AuthNameInputBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: indices 0 and 1 come from binding tags, and 2 and 3 come from the ids in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public AuthNameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AuthEditText) bindings[2], (RelativeLayout) bindings[0], (AuthTextInputLayout) bindings[1], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the binding tags these views carried during mapping.
        this.inputContainer.setTag((Object) null);
        this.inputLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit value 1 is set only by invalidateAll, so the hint is applied on the first pass and
        // after each later full invalidation. The label is a literal key, not a resource lookup.
        if ((dirtyFlags & 1L) != 0L) {
            ViewColorKt.applyLayoutHintLabel(this.inputLayout, "auth_hint_name");
        }

    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.authNameInput, 2);
        viewIdMap.put(ViewIds.inputControlImageName, 3);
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
