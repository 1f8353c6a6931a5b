/*
 * Binds a year of birth input made of a relative root, a spinner and an image. Three slots are
 * mapped, and all of them go to the superclass. invalidateAll() sets 0x1 and schedules a rebind.
 * executeBindings() takes and clears the flags and, when 0x1 is set, tints the spinner with a
 * theme color string read from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class YearOfBirthInputBinding extends SpinnerLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image in slot 2 is located by view id, while slots 0 and 1 are tagged views.
        sViewsWithIds.put(ViewIds.inputControlImageYearOfBirthIv, 2);
    }

    public long dirtyFlags = -1;

    public YearOfBirthInputBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public YearOfBirthInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (Spinner) bindings[1]
                , (ImageView) bindings[2]
        );
        layout.setTag(null);
        spinner.setTag(null);
        setRootTag(root);
        // Called last so that the spinner is assigned before the scheduled pass tints it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags in the same locked step as reading them means an invalidation
            // during the tint is kept for the next pass.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // No field is observed, so this block runs only after an invalidation.
            ViewColorKt.applySpinnerTint(this.spinner, this.spinner.getResources().getString(StringIds.secondary_tint_1_theme_color));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
