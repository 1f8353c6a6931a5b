/*
 * Binds the sign-up overlay screen: a linear root with a themed background, a coordinator holding
 * an included toolbar, a fragment container and the prompt layout. The constructor maps five slots
 * and registers the toolbar binding as a child. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to that child, so the toolbar is invalidated, checked and
 * bound together with this layout. Observed field changes with field id 0 mark this binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ViewColorKt;

public class SignupOverlayBinding extends app.databinding.SignupOverlayBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the coordinator, 2 the toolbar binding, and 3 and 4 the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar is included inside slot 1, the coordinator, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {app.di.LayoutIds.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di.ViewIds.fragmentContainerLayout, 3);
        sViewsWithIds.put(app.di.ViewIds.signUpOverlay, 4);
    }

    public SignupOverlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SignupOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed in as linearContent, so this class keeps no separate root
        // field.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (app.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.bradatra.android.mamo.ui.views.SignupOverlayPromptLayout) bindings[4]
        );
        this.coordinator.setTag(null);
        setContainedBinding(this.appBarSection);
        this.linearContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 drives the background step, and the toolbar is invalidated along with
                // it.
                mDirtyFlags = 0x2L;
        }
        appBarSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarSection.hasPendingBindings()) {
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

                // Applied only after a full invalidation, because 0x2 is set only by
                // invalidateAll.
                ViewColorKt.applyBackgroundColor(this.linearContent,(this.linearContent.getResources().getString(app.misc.StringIds.app_background_theme_color)));
        }
        // The toolbar's pass runs after the background has been set.
        executeBindingsOn(appBarSection);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With one local field, localFieldId 0 sets bit 0x1, which makes hasPendingBindings return
        // true. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
