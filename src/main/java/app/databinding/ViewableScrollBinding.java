/*
 * Binds a scrollable card list. The constructor maps four views, hands the card, recycler view and
 * gradient view to CardListBaseBinding, keeps the root FrameLayout itself and requests a rebind.
 * When its one dirty bit is set, executeBindings gives the card a background color and corner
 * radius and gives the recycler view the same theme color string as its background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Viewable scroll binding.
 */
public class ViewableScrollBinding extends CardListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the gradient view has an id, in slot 3; the constructor casts slots 0 to 2 as the root,
     * the card and the recycler view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.viewableScrollGradient, 3);
    }

    // views
    public final FrameLayout rootLayout;

    /**
     * Starts at -1, so bit 0x1 is set before the first invalidateAll; every access holds the lock
     * on this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public ViewableScrollBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        if ((dirtyFlags & 0x1L) != 0) {

            app.ui.binding.ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            // The radius comes from getDimension as a float in pixels, while both colors are
            // passed as resource strings.
            app.ui.binding.ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(app.DimenIds.viewable_scroll_container_corner_radius));
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.recyclerView, this.recyclerView.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
        }
    }

    public ViewableScrollBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // The base constructor is not given the FrameLayout, so slot 0 is stored here. The
        // gradient in slot 3 keeps its tag.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
