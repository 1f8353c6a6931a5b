/*
 * Connects a download button layout to its view fields and styles it once from resources. The
 * bindings constructor receives an array from mapBindings. It hands the container, progress chart
 * and icon to the base class, keeps the root itself, then calls invalidateAll so a rebind runs
 * executeBindings. That pass reads the single dirty bit, clears it under the instance lock and
 * tints the icon with a color string read from resources. There are no variables or observed
 * fields, so only invalidateAll sets the bit.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

import app.ui.binding.ViewColorKt;
import app.downloads.ids.ViewIds;
import app.misc.StringIds;

public class DownloadButtonBinding extends DownloadButtonBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The views at slots 2 and 3 are found by id rather than by binding tag, which is why the
        // constructor clears tags only on slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.downloadButtonContainerLayout, 2);
        sViewsWithIds.put(ViewIds.downloadProgressChart, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DownloadButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3, the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DownloadButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (PieChartProgressBar) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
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
            // Reading and zeroing the flags in one locked block means a later invalidateAll sets
            // the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyImageTint(this.iconView, this.iconView.getResources().getString(StringIds.primary_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
