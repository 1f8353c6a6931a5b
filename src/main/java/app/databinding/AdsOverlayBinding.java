/*
 * Binds the ad overlay layout. The constructor captures nine views into slots, hands them to
 * AdsOverlayBaseBinding and requests a rebind. executeBindings clears the one dirty bit and, if
 * that bit was set, sets the ad label key on primaryText. Every variable id is refused and no
 * field change is reported, so within this class only invalidateAll marks the binding dirty again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class AdsOverlayBinding extends AdsOverlayBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the ad overlay views in slots 2 to 8 of the bindings array; slots 0 and 1 have no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.adsOverlayToggleFullscreenButton, 2);
        sViewsWithIds.put(ViewIds.adsOverlayLoadingPb, 3);
        sViewsWithIds.put(ViewIds.adsOverlayAdTitleButton, 4);
        sViewsWithIds.put(ViewIds.adsOverlayPartnerIconIv, 5);
        sViewsWithIds.put(ViewIds.adsOverlayAdSequenceTv, 6);
        sViewsWithIds.put(ViewIds.adsOverlayProgressPb, 7);
        sViewsWithIds.put(ViewIds.adsOverlaySkipButton, 8);
    }

    /**
     * Starts at -1, with all bits set, so bit 0x1 already tests true before the first
     * invalidateAll; every access holds the lock on this.
     */
    public long mDirtyFlags = -1;

    public AdsOverlayBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as invalidateAll means an
        // invalidateAll that arrives during the label call sets 1 again and triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit in use. For example, after invalidateAll the snapshot is 1, the
        // label is applied once, and hasPendingBindings then returns false.
        if ((dirtyFlags & 0x1L) != 0) {

            app.ui.binding.ViewColorKt.applyTextLabel(this.primaryText, "ads_ad_label");
        }
    }

    public AdsOverlayBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[6]
                , (com.bradatra.android.mamo.ui.views.UnderlineButton) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[7]
                , (com.bradatra.android.mamo.ui.ads.AdsSkipButton) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.primaryText.setTag(null);
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
