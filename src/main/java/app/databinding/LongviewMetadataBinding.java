/*
 * Binds a card layout that includes a nested header binding, colouring the card and forwarding
 * rebinds to the header. The static tables place the included header at slot 3 and two untagged
 * views at slots 4 and 5. The constructor registers the header with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each consult the header as well as
 * mDirtyFlags, so the header is refreshed whenever this binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class LongviewMetadataBinding extends CardContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots in all. The include is declared under slot 1, the RelativeLayout that holds
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_longview_metadata"},
            new int[] {3},
            new int[] {LayoutIds.layout_longview_metadata});
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageLongView, 4);
        sViewsWithIds.put(ViewIds.linearButtonContainer, 5);
    }
    /**
     * Bit 0x1 belongs to the one observable local field, and bit 0x2 marks a full rebind.
     */
    public long mDirtyFlags = -1L;

    public LongviewMetadataBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LongviewMetadataBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 1 as the local field count, matching bit 0x1 in onFieldChange. The cast at index
        // 3 must be the LiveEventDetailBinding of the included layout.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (LiveEventDetailBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.card.setTag(null);
        this.contentLayout.setTag(null);
        // Makes the header a contained binding of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.cardHeader);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // The header keeps its own flags, so it is invalidated separately before this binding
        // schedules its rebind.
        this.cardHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked even when this binding's own flags are clear, because it can be
        // dirty on its own.
        if (cardHeader.hasPendingBindings()) {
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
        // Only a full invalidate (0x2) recolours the card. A field change sets only 0x1 and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

                ViewColorKt.applyCardBackgroundColor(this.card, this.card.getResources().getString(StringIds.primary_color));
        }
        // Runs on every pass, whether or not this binding was dirty, so pending header changes are
        // applied too.
        ViewDataBinding.executeBindingsOn(cardHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a field id of 0 counts as a change. For local field 0, the shift gives 1L, which is
        // bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
