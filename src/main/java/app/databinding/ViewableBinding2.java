/*
 * Binding for a collapsing content page whose views are declared in CollapsingPageBinding. The
 * constructor maps thirteen slots, passes them to the base class, adopts three included layouts as
 * contained children and schedules a pass. Each pass that finds the 0x8 bit paints the coordinator
 * layout's background and tints the progress bar from string resources. It then always runs the
 * three children's pending passes. Field changes reported through onFieldChange set their own
 * bits, which keep the binding pending but start no colour work.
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

public class ViewableBinding2 extends CollapsingPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Includes nest inside two tagged views: index 1 holds the content and play-button layouts
        // at 5 and 6, and index 3 holds the toolbar at 4; slots 7 to 12 are filled by view id.
        sIncludes.setIncludes(1, new String[]{"viewable_content", "viewable_header_play_button"}, new int[]{5, 6}, new int[]{LayoutIds.viewable_content, LayoutIds.viewable_header_play_button});
        sIncludes.setIncludes(3, new String[]{"viewable_toolbar"}, new int[]{4}, new int[]{LayoutIds.viewable_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.viewableHeaderContainer, 7);
        sViewsWithIds.put(ViewIds.viewableAppBarLayout, 8);
        sViewsWithIds.put(ViewIds.viewableRequestView, 9);
        sViewsWithIds.put(ViewIds.webViewNavigationBar, 10);
        sViewsWithIds.put(ViewIds.webViewBackButton, 11);
        sViewsWithIds.put(ViewIds.webViewForwardButton, 12);
    }


    public ViewableBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ViewableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 3, onFieldChange can set bits 0x1, 0x2 and 0x4, and
        // invalidateAll uses 0x8 above them.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (CardListBaseBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (EmptyBinding) bindings[6]
            , (com.bradatra.android.mamo.ui.views.RequestView) bindings[9]
            , null
            , (ImageTextBaseBinding) bindings[4]
            , (com.bradatra.android.mamo.ui.views.TouchInterceptingLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.headerLayout);
        this.coordinatorLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.navigationLayout);
        setContainedBinding(this.footerLayout);
        this.touchInterceptingLayout.setTag(null);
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
        // Reached only when this binding's own flags are clear; any one child with pending work
        // makes the result true.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops any field bits; executeBindings does not test them, so nothing
            // it uses is lost.
            mDirtyFlags = 0x8L;
        }
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

                ViewColorKt.applyBackgroundColor(this.coordinatorLayout, this.coordinatorLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));

                ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
        }
        // Children run after the parent's colour step and whatever the parent's flags, so each
        // child's own pending work is flushed on every pass.
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
        ViewDataBinding.executeBindingsOn(navigationLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0 the reporting field's bit is set, for example localFieldId 2 sets 0x4, and
        // true tells the library to rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
