/*
 * Concrete binding for a ConstraintLayout-rooted layout that colours five inherited views from
 * string resources. The two-argument constructor has ViewDataBinding.mapBindings collect eight
 * views into an array. The array constructor then hands seven of them to ChannelInfoBinding and
 * keeps the root. The dirtyFlags word is the only state: invalidateAll sets it, executeBindings
 * reads and clears it under the same lock, and hasPendingBindings reports whether it is non-zero.
 * No variables or observable fields are bound, so only invalidateAll marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class CancelSubscriptionBinding extends ChannelInfoBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to slots in the mapBindings array: slots 6 and 7 are filled through these IDs,
     * and the remaining slots up to 7 come from the layout itself.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.cancelSubscriptionContainer, 6);
        viewIds.put(ViewIds.rowCancelSubscriptionTv, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout3;

    public CancelSubscriptionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIds));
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
        // Copying and clearing under one lock means a concurrent invalidateAll either lands before
        // the snapshot or leaves a fresh 0x1 for the next pass; it is never lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0x1 is ever set here. For example, -1L becomes 0x1 in the constructor, so the
        // first pass applies all five colours and later passes skip them until invalidateAll runs
        // again.
        if ((dirtyFlags & 0x1L) != 0L) {
            String rStringString = this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.titleText, rStringString);

            String rStringString_2 = this.subtitleText.getResources().getString(StringIds.primary_tint_2_theme_color);
            ViewColorKt.applyBradatraTextColor(this.subtitleText, rStringString_2);

            String rStringString_3 = this.captionText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.captionText, rStringString_3);

            String rStringString_4 = this.iconImage.getResources().getString(StringIds.secondary_color);
            ViewColorKt.applyImageTint(this.iconImage, rStringString_4);

            String rStringString_5 = this.dividerView.getResources().getString(StringIds.primary_tint_2_theme_color);
            ViewColorKt.applyBackgroundColor(this.dividerView, rStringString_5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CancelSubscriptionBinding(DataBindingComponent bindingComponent,
                                     View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) objects[6]
                , (BradatraTextView) objects[3]
                , (BradatraTextView) objects[2]
                , (BradatraTextView) objects[1]
                , (ImageView) objects[4]
                , (BradatraTextView) objects[7]
                , (View) objects[5]
        );
        this.rootLayout3 = (ConstraintLayout) objects[0];
        this.rootLayout3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.iconImage.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(view);
        // Comes after every field is assigned, because the rebind it requests makes
        // executeBindings dereference all of them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
