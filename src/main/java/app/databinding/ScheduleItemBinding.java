/*
 * Binds a schedule row, a linear layout with four texts and a broadcast progress bar, and styles
 * only the subtitle text, using the label key "live", a text color and a background color. The
 * base receives five of the six mapped views, and this class keeps the container. Only the
 * container and the subtitle have their tags cleared, because the other four views are located by
 * id through sViewsWithIds. A single dirty bit, set by invalidateAll, gates the one styling pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar;

public class ScheduleItemBinding extends BroadcastProgressBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps four view ids to slots 2 through 5; slots 0 and 1 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;

    public long mDirtyFlags = -1L;

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the container at 0 and five views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((BradatraTextView) bindings[5])
            , ((BradatraTextView) bindings[1])
            , ((BroadcastProgressBar) bindings[4])
            , ((BradatraTextView) bindings[2])
            , ((BradatraTextView) bindings[3]));
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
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
                    ViewColorKt.applyBradatraTextLabel(this.subtitleText, "live");
                    // The text color comes from the secondary tint and the background from the
                    // primary color, two different resources.
                    ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
                    ViewColorKt.applyBackgroundColor(this.subtitleText, this.subtitleText.getResources().getString(app.misc.StringIds.primary_color));
        }
    }

    static {
        // No includes: every slot holds a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di.ViewIds.tvScheduleTimeTv, 2);
        sViewsWithIds.put(app.di.ViewIds.tvScheduleTitleTv, 3);
        sViewsWithIds.put(app.di.ViewIds.tvScheduleProgressBar, 4);
        sViewsWithIds.put(app.di.ViewIds.tvScheduleDescriptionTv, 5);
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
