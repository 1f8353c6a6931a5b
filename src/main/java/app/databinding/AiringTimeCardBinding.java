/*
 * Binds a card layout with a clock, several text views and two cards, applying theme colours and a
 * corner radius to them. The one-argument constructor maps the inflated view tree into a 12-slot
 * array. The second constructor then picks views out of that array by index, so each index must
 * match the layout. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags.
 * Invalidating sets bit 0x1, and the next rebind clears the flags and reapplies every style. No
 * variables or observable fields are bound, so the styles are reapplied only after a full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.DimenRes;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public class AiringTimeCardBinding extends SimpleMetadataSectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, filling slots 8
     * to 11. The other slots come from views tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1L before
     * any binding runs. Zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;
    public final CardView primaryCard;
    public final CardView secondaryCard;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.simpleMetadataPosterLayout, 8);
        sViewsWithIds.put(ViewIds.liveEventIcon, 9);
        sViewsWithIds.put(ViewIds.simpleMetadataImageIv, 10);
        sViewsWithIds.put(ViewIds.airingTimeContainer, 11);
    }

    public AiringTimeCardBinding(DataBindingComponent bindingComponent,
            View root) {
        // Passes 12 slots: indexes 0 to 7 for tagged views plus the four ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AiringTimeCardBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast must match the view at its index, for example
        // index 0 is the root and index 11 the airingTimeContainer LinearLayout, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (LiveAnalogClock) bindings[6]
            , (BradatraTextView) bindings[7]
            , (LinearLayout) bindings[11]
            , (BradatraTextView) bindings[9]
            , (BradatraTextView) bindings[5]
            , (ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (BradatraTextView) bindings[4]
            , (BradatraTextView) bindings[3]
            );
        // The layout tags used to find these views are cleared once the views are held in fields.
        this.clock.setTag(null);
        this.titleText.setTag(null);
        this.primaryCard = (CardView) bindings[1];
        this.primaryCard.setTag(null);
        this.secondaryCard = (CardView) bindings[2];
        this.secondaryCard.setTag(null);
        this.valueText.setTag(null);
        this.rowLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks everything dirty so the styles are applied on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses, and it stands for a full rebind.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings after the lock is released.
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
        // Reads and clears the flags in one locked step. An invalidateAll that lands after this
        // point sets the flag again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Each style reads a string resource and hands it, with the view, to a ViewColorKt
                // helper. titleText, valueText and footerText share primary_tint_0, while the two
                // cards get different colour keys.
                ViewColorKt.applyClockColor(this.clock, this.clock.getResources().getString(StringIds.primary_tint_0_theme_color));
                ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
                ViewColorKt.applyCardBackgroundColor(this.primaryCard, this.primaryCard.getResources().getString(StringIds.secondary_tint_0_theme_color));
                // Both cards use the same dimension resource, so their corners match. getDimension
                // returns the size in pixels as a float.
                ViewColorKt.applyCardRadius(this.primaryCard, this.primaryCard.getResources().getDimension(DimenRes.content_card_corner_radius));
                ViewColorKt.applyCardRadius(this.secondaryCard, this.secondaryCard.getResources().getDimension(DimenRes.content_card_corner_radius));
                ViewColorKt.applyCardBackgroundColor(this.secondaryCard, this.secondaryCard.getResources().getString(StringIds.primary_tint_3_theme_color));
                ViewColorKt.applyBradatraTextColor(this.valueText, this.valueText.getResources().getString(StringIds.primary_tint_0_theme_color));
                ViewColorKt.applyBradatraTextColor(this.descriptionText, this.descriptionText.getResources().getString(StringIds.primary_tint_1_theme_color));
                ViewColorKt.applyBradatraTextColor(this.footerText, this.footerText.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change events never mark this binding dirty.
        return false;
    }
}
