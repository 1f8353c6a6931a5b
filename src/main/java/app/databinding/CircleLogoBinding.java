/*
 * Binding for a layout whose root LinearLayout holds a title text and an included circle logo
 * layout. The constructor maps three slots, adopts the included binding as a contained child and
 * schedules a pass. Each pass that finds the 0x2 bit sets the title's text colour from a string
 * resource and then runs the child's own pending pass. hasPendingBindings and invalidateAll
 * likewise cover both levels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.LayoutIds;
import app.misc.StringIds;

public class CircleLogoBinding extends CardImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at index 0 and its binding lands at index 2; with no id
        // map, every other view is found by its binding tag.
        sIncludes.setIncludes(0, new String[]{"circle_logo_layout"}, new int[]{2}, new int[]{LayoutIds.circle_logo_layout});

        sViewsWithIds = null;
    }

    public CircleLogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CircleLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CircleLogoLayoutBinding) bindings[2]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
        );
        // Registering the child lets its rebind requests run through this binding.
        setContainedBinding(this.cardImage);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchResultTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        cardImage.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll sets only 0x2, so this branch runs on the first pass and after each full
        // invalidate, never after a field change.
        if ((dirtyFlags & 0x2L) != 0) {

                ViewColorKt.applyBradatraTextColor(this.searchResultTitleTv, this.searchResultTitleTv.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
        ViewDataBinding.executeBindingsOn(cardImage);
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
