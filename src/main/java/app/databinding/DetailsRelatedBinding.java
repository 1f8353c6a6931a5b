/*
 * Styles a RelativeLayout holding one text view, colouring the text and giving it a fixed label
 * key on rebind. Views come from a two-slot mapBindings array, with the container at 0 and the
 * text at 1. invalidateAll, hasPendingBindings and executeBindings share the single 0x1 bit of
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class DetailsRelatedBinding extends RelativeLayoutTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public DetailsRelatedBinding(DataBindingComponent bindingComponent,
            View root) {
        // Two slots, matching the two casts in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DetailsRelatedBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (BradatraTextView) bindings[1]
            );
        // Both views were found by tag, so both tags are cleared once the superclass fields hold
        // them.
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first rebind applies the colour and the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // The colour and the label run only after a full invalidate, since the binding has no
        // variables to trigger partial updates.
        if ((dirtyFlags & 0x1L) != 0) {

                ViewColorKt.applyBradatraTextColor(this.textView, this.textView.getResources().getString(StringIds.primary_tint_0_theme_color));
                // The label is passed as a key string and not as text to show;
                // applyBradatraTextLabel receives the key as it is.
                ViewColorKt.applyBradatraTextLabel(this.textView, "details_related_content");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
