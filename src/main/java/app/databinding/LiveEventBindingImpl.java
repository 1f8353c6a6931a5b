/*
 * Binds a live event card layout of sixteen slots: nine tagged views, one included circle logo
 * binding and six views found by id, all passed up to LiveEventCardBinding4. A single full-refresh
 * bit makes executeBindings hand resource strings and one dimension to ViewColorKt helpers, after
 * which the circle logo child is executed. invalidateAll and hasPendingBindings also reach into
 * circleLogo, and onFieldChange marks the bit of a changed local field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class LiveEventBindingImpl extends LiveEventCardBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The circle_logo_layout_light include sits inside slot 1, the card, and its binding goes
        // to slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1
                , new String[] {"circle_logo_layout_light"}
                , new int[] {9}
                , new int[] {app.R.layout.circle_logo_layout_light});
        sViewsWithIds = new SparseIntArray();
        // The six views mapped by id fill slots 10 to 15; they carry no binding tag, so the
        // constructor clears no tag on them.
        sViewsWithIds.put(app.R.id.sixteennineImageIv, 10);
        sViewsWithIds.put(app.R.id.liveEventIcon, 11);
        sViewsWithIds.put(app.R.id.lockView, 12);
        sViewsWithIds.put(app.R.id.liveEventProgressContainer, 13);
        sViewsWithIds.put(app.R.id.airingTimeContainer, 14);
        sViewsWithIds.put(app.R.id.contentContainer, 15);
    }
    public final android.widget.LinearLayout liveEventContainer;

    public LiveEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LiveEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow LiveEventCardBinding4's parameter order, not slot order; for
        // example, slot 14 is passed third and becomes container.
        super(bindingComponent, root, 1
            , (com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock) bindings[5]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[8]
            , (CircleLogoLayoutLightBinding) bindings[9]
            , (com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView) bindings[15]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.purchase.views.LockView) bindings[12]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        // Tags are cleared only on the tagged slots 0 to 8; slot 9 is the included binding, which
        // is registered instead of cleared.
        this.clock.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // circleLogo is already set by the super call, so both this registration and the later
        // invalidateAll can dereference it.
        setContainedBinding(this.circleLogo);
        this.progress.setTag(null);
        this.airingTime.setTag(null);
        this.liveEventContainer = (android.widget.LinearLayout) bindings[0];
        this.liveEventContainer.setTag(null);
        this.progressBar.setTag(null);
        this.card.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // This must stay last, because it calls circleLogo.invalidateAll and replaces the all-ones
        // start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 belongs to the one local field, so the full refresh uses 0x2.
            mDirtyFlags = 0x2L;
        }
        circleLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty circle logo alone is enough to report pending work.
        if (circleLogo.hasPendingBindings()) {
            return true;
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
        // Bit 0x1 from onFieldChange does not enter this branch; a snapshot of 0x1 only clears the
        // flags and runs the circle logo pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyClockColor(this.clock, this.clock.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.title, this.title.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitle, this.subtitle.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.progress, this.progress.getResources().getString(common.R.string.primary_color));
            ViewColorKt.applyBradatraTextColor(this.airingTime, this.airingTime.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(common.R.string.primary_color));
            // The corner radius comes from a dimension resource, read in pixels as a float, rather
            // than from a string like the other calls here.
            ViewColorKt.applyCardRadius(this.card, this.card.getResources().getDimension(common.R.dimen.content_card_corner_radius));
            ViewColorKt.applyBradatraTextColor(this.description, this.description.getResources().getString(common.R.string.primary_tint_0_theme_color));
        }
        executeBindingsOn(circleLogo);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is handled: for local field 0 this ORs in 1L << 0, which is 0x1, and
        // returns true. Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
