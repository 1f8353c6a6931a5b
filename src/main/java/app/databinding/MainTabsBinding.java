/*
 * Binds a six-slot layout: a RelativeLayout in slot 0, a CoordinatorLayout, an included toolbar
 * binding, and a view pager, overlay and TabLayout found by id. The constructor passes these to
 * MainBinding, registers the toolbar as a child binding and calls invalidateAll, which dirties
 * both this binding and the toolbar. executeBindings paints the RelativeLayout background from a
 * theme color name and always runs the toolbar's pending bindings. hasPendingBindings reports true
 * if either side has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bradatra.android.mamo.ui.views.NotScrollableViewPager;
import com.bradatra.android.mamo.ui.views.SignupOverlayPromptLayout;

import app.di.ViewIds;
import app.di.LayoutIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

public class MainTabsBinding extends MainBinding {
    
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    static {
        // The include table is sized to the six slots. The toolbar layout sits inside the view at
        // slot 1, and its binding is stored at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {LayoutIds.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // Views matched by id: view pager to slot 3, sign-up overlay to slot 4, tab layout to slot
        // 5.
        viewsWithIds.put(ViewIds.viewPager, 3);
        viewsWithIds.put(ViewIds.signUpOverlay, 4);
        viewsWithIds.put(ViewIds.tabLayout, 5);
    }
    public long dirtyFlags = -1;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field slot, so onFieldChange can be reached with localFieldId
        // 0. The slot order passed here must match MainBinding's parameters.
        super(bindingComponent, root, 1
           , (CoordinatorLayout) bindings[1]
           , (LayoutToolbarBinding) bindings[2]
           , (RelativeLayout) bindings[0]
           , (SignupOverlayPromptLayout) bindings[4]
           , (TabLayout) bindings[5]
           , (NotScrollableViewPager) bindings[3]
           );
        this.coordinatorLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(toolbar);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests; bit 0x1 is set only by onFieldChange
                // for local field 0.
                dirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so its views are re-applied in the same
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBackgroundColor(this.relativeLayout, this.relativeLayout.getResources().getString(StringIds.bottom_bar_background_theme_color));
        }
        // Runs whatever bits were set, so the toolbar gets its pass even when only bit 0x1 was
        // dirty or none was.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 0 with fieldId 0 ORs in 1L << 0 = 0x1 and returns true; any other
        // fieldId changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
