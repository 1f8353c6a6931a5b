/*
 * Binds a downloader control row: a linear root holding a control view and a label text. All three
 * are found by tag alone, since there are no includes or id-mapped views. The only input is a
 * localized string database set through setLocalizedStrings, which marks bit 0x1 and asks for a
 * rebind, while invalidateAll marks bit 0x2. executeBindings pushes the strings into the control
 * whenever either bit is set, and recolours the label only when 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlBindings;

import app.ui.binding.ViewColorKt;

public class DownloaderControlBinding extends app.databinding.DownloaderSectionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public DownloaderControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the control view and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DownloaderControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.downloaderControl.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the localization step still runs because it tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout's only variable, localizedStrings, has the id 1.
        if (variableId == 1) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setLocalizedStrings((com.bradatra.android.mamo.common.localization.LocalizedStringDatabase) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLocalizedStrings(@Nullable com.bradatra.android.mamo.common.localization.LocalizedStringDatabase LocalizedStrings) {
        // The field is written before the flag is set, so the next pass reads the new value.
        this.mLocalizedStrings = LocalizedStrings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradatra.android.mamo.common.localization.LocalizedStringDatabase localizedStrings = mLocalizedStrings;

        // Example: after construction the flags are 0x2, so both 0x2 & 0x3 and 0x2 & 0x2 are
        // non-zero and both steps run, even if the strings are still null. A later
        // setLocalizedStrings leaves 0x1, so only this step runs and the label colour is left
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                DownloaderControlBindings.bindLocalization(this.downloaderControl, localizedStrings);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                ViewColorKt.applyBradatraTextColor(this.labelText,(this.labelText.getResources().getString(app.misc.StringIds.primary_color)));
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localizedStrings
        flag 1 (0x2L): null
    flag mapping end*/
}
