/*
 * Binds a start-page row that holds two included layouts, a card header and a loading view,
 * alongside a RecyclerView, and colours the row background. The static tables map the two includes
 * into slots 1 and 2 and the RecyclerView into slot 3, with the RelativeLayout root at 0.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's mDirtyFlags and
 * then on both nested bindings. The nested layouts are therefore invalidated, checked and rebound
 * together with the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class StartPageRowBinding5  extends RecyclerSectionBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots. Both includes are declared under slot 0, the root layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The names, slot indexes and layout resources are parallel arrays, so the card header
        // goes to slot 1 and the loading view to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"row_start_page_card_header", "start_page_card_loading_view"},
            new int[] {1,2},
            new int[] {LayoutIds.row_start_page_card_header,
            LayoutIds.start_page_card_loading_view});
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by id and placed in slot 3.
        sViewsWithIds.put(ViewIds.startPageRowRv, 3);
    }
    /**
     * Bits 0x1 and 0x2 belong to the two observable local fields, and bit 0x4 marks a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public StartPageRowBinding5(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StartPageRowBinding5(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Passes 2 local fields. Slot 2 must hold the loading view's ModuleErrorBinding and slot 1
        // the header's TextLayoutBinding, matching the include table.
        super(bindingComponent, root, 2
            , (ModuleErrorBinding) bindings[2]
            , (TextLayoutBinding) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers both nested bindings as contained in this row, so their rebind requests go
        // through it.
        setContainedBinding(this.sectionHeader);
        setContainedBinding(this.pageCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set here. The field bits are left for onFieldChange.
            mDirtyFlags = 4L;
        }
        // Each nested binding keeps its own flags, so each is invalidated before this row
        // schedules its rebind.
        this.pageCard.invalidateAll();
        this.sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked even when this row's flags are clear, because either can be
        // dirty on its own.
        if (pageCard.hasPendingBindings()) {
            return true;
        }
        if (sectionHeader.hasPendingBindings()) {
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
        // Only the full-rebind bit restyles the root. Field bits 0x1 and 0x2 do not enter this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

                ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
        // Both nested bindings run after the root is styled and on every pass, even when this
        // row's own flags were clear.
        ViewDataBinding.executeBindingsOn(pageCard);
        ViewDataBinding.executeBindingsOn(sectionHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 counts. For local field 1 the shift gives 1L << 1 = 0x2, and for local
        // field 0 it gives 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
