/*
 * Binds a LinearLayout row that holds a header text, a value text and a Flexbox holder, and colors
 * the two texts from theme strings. Construction maps four slots, passes the three child views to
 * the FlexTagsBinding parent, clears tags on the tagged views and calls invalidateAll.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings consumes the flags and applies
 * both colors when that bit is present. Nothing else sets flags, since setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

public class ExtraInfoBinding extends FlexTagsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        // The holder is found by view ID into slot 3; it is the one child whose tag is not cleared
        // below.
        sViewsWithIds.put(ViewIds.extraInfoHolder, 3);
    }

    public ExtraInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ExtraInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which takes slots 1, 3 and 2, not slot
        // order.
        super(bindingComponent, root, 0,
                (BradatraTextView) bindings[1],
                (FlexboxLayout) bindings[3],
                (BradatraTextView) bindings[2]
        );
        this.extraInfoHeaderTv.setTag(null);
        this.extraInfoValueTv.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Because the flags are zeroed here, a second executeBindings with no invalidateAll in
            // between skips the color block.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.extraInfoHeaderTv, this.extraInfoHeaderTv.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.extraInfoValueTv, this.extraInfoValueTv.getResources().getString(StringIds.primary_tint_1_theme_color));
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
