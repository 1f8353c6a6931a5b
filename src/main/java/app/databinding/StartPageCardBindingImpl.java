/*
 * Binds a card whose only content is the included row_start_page_card_content layout, with slot 0
 * as the CardView root and slot 1 as the content binding. A full-refresh bit makes executeBindings
 * pass a resource string to a ViewColorKt helper for the card and then execute the content child,
 * which invalidateAll and hasPendingBindings also forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class StartPageCardBindingImpl extends StartPageCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in slot 0, the card itself, and its binding fills slot 1 of the two.
        sIncludes.setIncludes(0
                , new String[] {"row_start_page_card_content"}
                , new int[] {1}
                , new int[] {app.R.layout.row_start_page_card_content});
        sViewsWithIds = null;
    }

    public StartPageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StartPageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (RecyclerSectionBindingBase) bindings[1]
            );
        this.card.setTag(null);
        // content is already set by the super call, so both this registration and the
        // invalidateAll below can dereference it.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty content child alone counts as pending work.
        if (content.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyCardBackgroundColor(this.card, this.card.getResources().getString(common.R.string.secondary_tint_0_theme_color));
        }
        executeBindingsOn(content);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0, this ORs in the local field's bit, 0x1 for field 0. executeBindings then
        // only clears that bit and runs the content pass, since its branch tests 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
