/*
 * Binds a delete-confirmation card. Its header, card, subtitle text and root get values read from
 * string resources. Two included layouts are held as nested bindings. mapBindings fills eight
 * slots: slots 4 and 5 hold the nested bindings, slots 6 and 7 come from view IDs, and the rest
 * come from layout tags. Both nested bindings are invalidated, polled and executed alongside this
 * one, while this binding's own updates run only when bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class DeleteConfirmationBinding extends ContentCardBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    

    public long mDirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        // Eight slots, matching the count passed to mapBindings. Both includes sit inside the view
        // at slot 0.
        sIncludes = new IncludedLayouts(8);
        // included layouts go into binding slots 4 and 5
        String[] incl0 = {"layout_toolbar", "layout_loading"};
        int[] index0 = {4, 5};
        int[] layoutIds = {AppResources.LayoutIds.layout_toolbar, AppResources.LayoutIds.layout_loading};
        sIncludes.setIncludes(0, incl0, index0, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.linearInput, 6);
        sViewsWithIds.put(AppResources.ViewIds.deleteLayoutConfirmDeletionText, 7);
    }



    public DeleteConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DeleteConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 2, 3, 7, 1, 4, 6,
        // 5. The superclass is told of two observed local fields, but onFieldChange below returns
        // false, so neither field ever marks this binding dirty.
        super(bindingComponent, root, 2
                , (View) bindings[2]
                , (CardView) bindings[3]
                , (BradatraTextView) bindings[7]
                , (BradatraTextView) bindings[1]
                , (LayoutToolbarBinding) bindings[4]
                , (LinearLayout) bindings[6]
                , (TitleBinding) bindings[5]
        );
        this.cardHeader.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        // Links both nested bindings to this one as their container before the first invalidateAll
        // reaches them.
        setContainedBinding(this.contentSection);
        setContainedBinding(this.footerView);
        // Slot 0 is the root view itself. It is kept in this class and gets a background value
        // below.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets or tests. The lower two bits are never used
            // here.
            mDirtyFlags = 0x4L;
        }
        contentSection.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding is enough to report pending, even when this
        // binding's flags are clear.
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four calls share one dirty bit, so any invalidation reapplies every one of them.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewColorKt.applyBackgroundColor(this.cardHeader, this.cardHeader.getResources().
                    getString(StringResources.StringIds.primary_tint_2_theme_color));

            ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().
                    getString(StringResources.StringIds.primary_color));

            ViewColorKt.applyBradatraTextColor(subtitleText, subtitleText.getResources().
                    getString(StringResources.StringIds.primary_color));

            ViewColorKt.applyBackgroundColor(rootLayout,rootLayout.getResources().
                    getString(StringResources.StringIds.secondary_tint_0_theme_color));
        }
        // Both nested bindings are executed on every pass, after the calls above, whether or not
        // bit 0x4 was set.
        ViewDataBinding.executeBindingsOn(contentSection);
        ViewDataBinding.executeBindingsOn(footerView);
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
