/*
 * Binding for a start-page row: a RelativeLayout root with a RecyclerView and an included loading
 * view. The constructor maps three slots, adopts the included binding as a child and schedules a
 * pass. Each pass that finds the 0x1 bit paints the root's background from a string resource and
 * then always runs the child's pending pass. hasPendingBindings reports true if either level has
 * work, and invalidateAll marks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.StringIds;

public class StartPageRowBinding2 extends RelativeRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Declared as ModuleErrorBinding, while the include uses start_page_card_loading_view. The
     * cast at assignment depends on that layout's generated binding type.
     */
    public final ModuleErrorBinding loadingView;

    public long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include inside the root at index 0 stores its binding at index 1, while the
        // RecyclerView, found by its id, takes index 2.
        sIncludes.setIncludes(0, new String[] {"start_page_card_loading_view"}, new int[] {1}, new int[] {LayoutIds.start_page_card_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.startPageRowRv, 2);
    }

    public StartPageRowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public StartPageRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.loadingView = (ModuleErrorBinding) bindings[1];
        // Makes the child route its rebind requests through this binding, so one pass covers both.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so the child then decides the
        // result.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before this binding requests its rebind, so the scheduled pass
        // finds work at both levels.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
        }
        // Runs on every pass, whether or not the root's colour step ran.
        ViewDataBinding.executeBindingsOn(this.loadingView);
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
