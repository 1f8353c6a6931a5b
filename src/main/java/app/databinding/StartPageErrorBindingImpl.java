/*
 * Binds the start page module error layout, which has several root views. Four slots cover a
 * divider, a container, a message and the retry_view_layout include, all passed up to
 * ModuleErrorBinding. A full-refresh bit makes executeBindings give the message a literal label
 * and a resource string through ViewColorKt helpers, then execute the retry child, which
 * invalidateAll and hasPendingBindings also forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class StartPageErrorBindingImpl extends ModuleErrorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 1, the container, and fills slot 3; no views are mapped by
        // id.
        sIncludes.setIncludes(1
                , new String[] {"retry_view_layout"}
                , new int[] {3}
                , new int[] {app.R.layout.retry_view_layout});
        sViewsWithIds = null;
    }

    public StartPageErrorBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public StartPageErrorBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the base class root; setRootTag below tags every root in the
        // array.
        super(bindingComponent, roots[0], 1
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (EmptyBaseBinding) bindings[3]
            );
        this.message.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        // retryView comes from the super call, so it is set before this registration and before
        // invalidateAll dereferences it.
        setContainedBinding(this.retryView);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the snapshot is 0x2, so the label and the colour string are applied
        // once and the flags reset to 0.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBradatraTextLabel(this.message, "start_page_module_error_message");
            ViewColorKt.applyBradatraTextColor(this.message, this.message.getResources().getString(common.R.string.primary_tint_0_theme_color));
        }
        executeBindingsOn(retryView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0, this sets the changed local field's bit and reports the change as
        // handled; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
