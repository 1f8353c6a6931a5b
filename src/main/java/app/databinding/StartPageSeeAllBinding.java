/*
 * Binds a layout of two cards and a text view: cardView (slot 0), seeAllCard (slot 1, kept here)
 * and the title titleView (slot 2). With VIEW_IDS null, every slot is filled by tag and each
 * view's tag is cleared in the constructor. A single binding pass, run after invalidateAll, sets
 * the title's label and color, both cards' background colors and cardView's corner radius.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StartPageSeeAllBinding extends CardTextBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * null means no view is looked up by id; all three slots rely on tags.
     */
    public static final SparseIntArray VIEW_IDS = null;
    // views
    public final androidx.cardview.widget.CardView seeAllCard;

    public StartPageSeeAllBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public StartPageSeeAllBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.titleView.setTag(null);
        this.seeAllCard = (androidx.cardview.widget.CardView) bindings[1];
        this.seeAllCard.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: construction leaves dirtyFlags at 0x1, so the first pass applies all five
        // settings; with flags 0 the block is skipped.
        if ((dirtyFlags & 0x1L) != 0) {

                // The label is passed as a key string to applyBradatraTextLabel rather than as
                // resource text.
                app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.titleView, "start_page_see_all_items");
                app.ui.binding.ViewColorKt.applyBradatraTextColor(this.titleView, this.titleView.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
                // The two cards get different background color resources: primary_color here,
                // secondary_tint_0_theme_color for cardView.
                app.ui.binding.ViewColorKt.applyCardBackgroundColor(this.seeAllCard, this.seeAllCard.getResources().getString(app.misc.StringIds.primary_color));
                app.ui.binding.ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
                // Only cardView gets a radius, from content_card_corner_radius, read through
                // getDimension on each pass.
                app.ui.binding.ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(app.misc.DimenRes.content_card_corner_radius));
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
