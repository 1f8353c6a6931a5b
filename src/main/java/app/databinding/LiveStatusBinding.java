/*
 * Maps the metadata header: slot 0 is the tagged root, and slots 1 to 3 are the two metadata texts
 * and the live indicator, found by id and passed to SeekPositionBinding in that order. No values
 * are bound. executeBindings only clears the single dirty bit that invalidateAll sets, and
 * hasPendingBindings reports it, all under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Details header metadata of the player overlay: two metadata lines and the live button, found by id.
 * Layout details_header_metadata, root tag "layout/details_header_metadata_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class LiveStatusBinding extends SeekPositionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the cast order in the second constructor; the live indicator id
        // lands in slot 3 and becomes the liveButton field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.detailsHeaderMetadataFirstTv, 1);
        sViewsWithIds.put(ViewIds.detailsHeaderMetadataSecondTv, 2);
        sViewsWithIds.put(ViewIds.playerLiveIndicatorTextView, 3);
    }

    public final android.view.ViewGroup rootView;

    public long mDirtyFlags = -1L;

    public LiveStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LiveStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BradatraTextView) bindings[1], (BradatraTextView) bindings[2],
                (BradatraTextView) bindings[3]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        // Only the root carries a binding tag; the views found by id are left as they are.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
