/*
 * Binds a relative layout that holds a recycler view (id startPageRowRv) and an included loading
 * sub-layout. Construction maps three slots, passes slots 0 and 2 to RecyclerBinding2, keeps the
 * included binding from slot 1 as loadingView and adopts it as a child. Each pass sets the
 * container's background from a color resource when this binding is dirty and always runs the
 * child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;

public class StartPageRowBinding3 extends RecyclerBinding2  {

    /**
     * Slot 0, the container, includes start_page_card_loading_view; the include's binding object
     * is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    static {
        INCLUDES.setIncludes(0
            , new String[] {"start_page_card_loading_view"}
            , new int[] {1}
            , new int[] {LayoutIds.start_page_card_loading_view});
    }
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.startPageRowRv, 2);
    }
    // views
    public final ModuleErrorBinding loadingView;

    public StartPageRowBinding3(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public StartPageRowBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The container is slot 0, which VIEW_IDS omits, so its lookup tag is cleared.
        this.container.setTag(null);
        this.loadingView = (ModuleErrorBinding) bindings[1];
        // Makes this binding the container of loadingView, so its rebinds are driven by this
        // binding's passes.
        this.setContainedBinding(this.loadingView);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the whole row.
        if (this.loadingView.hasPendingBindings()) {
            return true;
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
        if ((dirtyFlags & 0x1L) != 0) {

                app.ui.binding.ViewColorKt.applyBackgroundColor(this.container, this.container.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
        }
        // Runs outside the flag test, so the child gets a pass even when this row's own bit is
        // clear.
        ViewDataBinding.executeBindingsOn(this.loadingView);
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
