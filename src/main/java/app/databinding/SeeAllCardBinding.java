/*
 * Binds a see-all card, a root CardView with one included content layout whose binding is a
 * ListSectionBinding. The include table puts that binding at slot 1, and no view needs an id
 * lookup. The constructor registers the nested binding as contained, and invalidateAll,
 * hasPendingBindings and executeBindings each cover both bindings. A full rebind sets the card
 * background from a theme string resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class SeeAllCardBinding extends CardBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root card at slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"row_start_page_card_see_all_content"},
                new int[] {1}, new int[] { app.di.LayoutIds.row_start_page_card_see_all_content});
        // Null because the only other view, the root card, is found by its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is reserved for the one local field, so 0x2 serves as the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public SeeAllCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SeeAllCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
                , (ListSectionBinding) bindings[1]
        );
        this.card.setTag(null);
        setContainedBinding(this.cardContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        cardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardContent.hasPendingBindings()) {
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
        // Bit 0x1 from a field change is cleared without repainting the card; only bit 0x2
        // repaints it.
        if ((dirtyFlags & 0x2L) != 0) {

            final String cardColorPrimaryBackgroundColor = card.getResources().getString(StringIds.secondary_tint_0_theme_color);

            ViewColorKt.applyCardBackgroundColor(this.card, cardColorPrimaryBackgroundColor);
        }
        // The nested content binding runs on every pass, so its changes apply even when the card
        // itself needs nothing.
        ViewDataBinding.executeBindingsOn(cardContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 is a change; local field 0 sets bit 0x1, and returning true makes the
        // framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
