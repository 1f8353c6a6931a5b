/*
 * Binds a LinearLayout section that holds a label, an action button and a RecyclerView, and styles
 * the label and button from theme strings. Construction maps four slots, passes the recycler,
 * label and button to the RecyclerButtonBinding parent, clears tags on the root, label and button,
 * and calls invalidateAll. While bit 0x1 is set, executeBindings colors the label, tints the
 * button background, colors the button text and sets the button's label key. There are no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

public class SearchSectionBinding extends RecyclerButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by view ID into slot 3, and it is the one view whose tag is
        // not cleared below.
        sViewsWithIds.put(ViewIds.searchRV, 3);
    }

    public SearchSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (Button) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelText.setTag(null);
        this.actionButton.setTag(null);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The label and button are a plain TextView and a Button, and they go through
            // applyTextColor, applyButtonTextColor and applyTextLabel rather than the Bradatra
            // helpers.
            ViewColorKt.applyTextColor(this.labelText, this.labelText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBackgroundTint(this.actionButton, this.actionButton.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyButtonTextColor(this.actionButton, this.actionButton.getResources().getString(StringIds.secondary_tint_0_color));
            // details_show_more is a fixed key, reapplied with the button's colors on every pass
            // that has bit 0x1.
            ViewColorKt.applyTextLabel(this.actionButton, "details_show_more");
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
