/*
 * Binds a three-view spinner input row and tints the spinner with one theme color whenever the bit
 * set by invalidateAll is present. The root and the spinner are found by tag at indexes 0 and 1,
 * the image is found by id at index 2, and all three are passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class GenderInputBinding extends SpinnerBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id, so mapBindings places it at index 2 rather than by tag.
        sViewsWithIds.put(ViewIds.inputControlImageGenderIv, 2);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;

    public GenderInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GenderInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the superclass by position, with bindings[2] being the id-mapped
        // image; the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the two views found by tag have their tags cleared; the image found by id is left
        // as it is.
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag that executeBindings reads.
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
        // After invalidateAll, dirtyFlags is 0x1, so the tint is applied; with flags 0, nothing is
        // reapplied.
        if ((dirtyFlags & 0x1L) != 0) {
                    android.widget.Spinner mboundView1 = this.spinner;
            // The tint is read as a string resource from the spinner's own resources and handed to
            // the spinner tint helper.
            ViewColorKt.applySpinnerTint(mboundView1, mboundView1.getResources().getString(StringIds.secondary_tint_1_theme_color));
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
