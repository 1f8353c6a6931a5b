/*
 * Binds a card view whose single include, row_start_page_card_content, is held as a child binding.
 * The card gets a theme background, and every rebind is passed on to the child. mapBindings fills
 * two slots, the card at 0 and the include at 1, as sIncludes declares. invalidateAll,
 * hasPendingBindings and executeBindings each deal with this binding's own bit first and then with
 * the child, so the two rebind as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class CardRowBinding extends CardContainerBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public CardRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CardRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , ((CardView) bindings[0])
            , ((RecyclerSectionBindingBase) bindings[1]));
        this.cardView.setTag(null);
        // Makes the include a contained binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this class sets or tests.
                mDirtyFlags = 0x2L;
        }
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlay.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
        }
        // The child's pending bindings run on every pass, even when this binding's own bit was
        // already clear.
        executeBindingsOn(overlay);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Layout index 0 hosts the include, which fills slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"row_start_page_card_content"}, new int[] {1}, new int[] {app.di.LayoutIds.row_start_page_card_content});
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
