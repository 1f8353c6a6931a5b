/*
 * Binds a ConstraintLayout root that holds texts, a card, divider views, a recycler and an
 * included layout kept as a nested binding. Construction maps eleven slots, clears tags on the
 * bound views, registers tagsSection as a contained binding and calls invalidateAll. Bit 0x2 marks
 * a full rebind and triggers seven theme color applications; bit 0x1 comes from onFieldChange for
 * local field 0. Every executeBindings also runs tagsSection's pending bindings, and invalidateAll
 * and hasPendingBindings reach into it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.LayoutIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class MyPlanBinding extends MyPlanBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root, includes layout_toolbar, whose binding is placed in slot 7 of the
        // eleven.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by view ID into slots 8 to 10 and keep their tags.
        sViewsWithIds.put(ViewIds.activityMyPlanRecyclerView, 8);
        sViewsWithIds.put(ViewIds.activityMyPlanRestoreDescription, 9);
        sViewsWithIds.put(ViewIds.activityMyPlanRestoreText, 10);
    }

    public MyPlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MyPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field occupies bit 0x1, so the full-rebind flag used below is 0x2.
        super(bindingComponent, root, 1,
                (BradatraTextView) bindings[3],
                (RecyclerView) bindings[8],
                (BradatraTextView) bindings[6],
                (View) bindings[5],
                (CardView) bindings[4],
                (BradatraTextView) bindings[9],
                (BradatraTextView) bindings[10],
                (BradatraTextView) bindings[1],
                (View) bindings[2],
                (LayoutToolbarBinding) bindings[7]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        this.cardView.setTag(null);
        this.captionText.setTag(null);
        this.separatorView.setTag(null);
        setContainedBinding(this.tagsSection);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind so that its own next pass, run through
        // executeBindingsOn, does its full work.
        tagsSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the own flags, so a clean parent still reports pending work
        // while the child has any.
        if (tagsSection.hasPendingBindings()) {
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
        // A flags value of only 0x1, a field change, skips these color calls; the bit is cleared
        // above, and the child still runs below.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBackgroundColor(this.dividerView, this.dividerView.getResources().getString(StringIds.primary_tint_2_theme_color));
            ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.captionText, this.captionText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBackgroundColor(this.separatorView, this.separatorView.getResources().getString(StringIds.primary_tint_2_theme_color));
            ViewColorKt.applyBackgroundColor(this.root, this.root.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
        executeBindingsOn(tagsSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: onFieldChange(0, x, 0) ORs in 1L << 0 = 0x1 and returns true; any fieldId other
        // than 0 leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
