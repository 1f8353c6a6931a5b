/*
 * Binds a live event detail layout: a linear root with a clock, a title, a loading bar, and time
 * and duration texts found by tag, plus seven views mapped by id. The constructor fills a
 * thirteen-slot array and passes twelve of the views up in the base class's parameter order,
 * keeping the root in this class. There are no variables or observed fields, so the single flag
 * 0x1 set by invalidateAll is the only trigger. Each pass then colours the clock, texts, progress
 * bar and time background from theme colour strings and sets the time label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ViewColorKt;

public class LiveEventBinding2 extends app.databinding.LiveEventDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 12 come from these ids. Slots 0 to 5 hold the root and the tagged views.
        sViewsWithIds.put(app.di.ViewIds.imageOverlay, 6);
        sViewsWithIds.put(app.di.ViewIds.liveEventIcon, 7);
        sViewsWithIds.put(app.di.ViewIds.airingTimeContainer, 8);
        sViewsWithIds.put(app.di.ViewIds.metadataContainer, 9);
        sViewsWithIds.put(app.di.ViewIds.contentContainer, 10);
        sViewsWithIds.put(app.di.ViewIds.lockView, 11);
        sViewsWithIds.put(app.di.ViewIds.liveEventProgressContainer, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public LiveEventBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LiveEventBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts go by slot, so bindings[8], the airing time
        // container, comes third, and the lock view at slot 11 follows the duration text at slot
        // 4.
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock) bindings[2]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView) bindings[10]
            , (android.view.View) bindings[6]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.purchase.views.LockViewETS) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
        );
        // Clears the tags of the five tagged views, and below that the root's tag, once mapping is
        // done.
        this.liveClock.setTag(null);
        this.titleText.setTag(null);
        this.loadingBar.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with the one flag this
                // layout reads.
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
            // Copying and clearing under the lock makes a concurrent invalidation land in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Colours are looked up through string resources on each pass, so a changed colour
                // shows only after another invalidation.
                ViewColorKt.applyClockColor(this.liveClock,(this.liveClock.getResources().getString(app.misc.StringIds.secondary_tint_0_color)));
                ViewColorKt.applyBradatraTextColor(this.titleText,(this.titleText.getResources().getString(app.misc.StringIds.secondary_tint_0_color)));
                ViewColorKt.applyProgressBarTint(this.loadingBar,(this.loadingBar.getResources().getString(app.misc.StringIds.primary_color)));
                // The time text gets a fixed label and a background colour rather than a text
                // colour, unlike the other text views.
                ViewColorKt.applyBradatraTextLabel(this.timeText, "live");
                ViewColorKt.applyBackgroundColor(this.timeText,(this.timeText.getResources().getString(app.misc.StringIds.primary_color)));
                ViewColorKt.applyBradatraTextColor(this.durationText,(this.durationText.getResources().getString(app.misc.StringIds.secondary_tint_1_color)));
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never mark this binding dirty.
        return false;
    }
}
