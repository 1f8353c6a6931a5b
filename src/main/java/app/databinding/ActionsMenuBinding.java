/*
 * Binds the layout's root, floating actions menu and label into fields and keeps a one-bit dirty
 * state. The two-argument constructor asks mapBindings for a three-slot array. The second
 * constructor hands slots 1 and 2 to the superclass and schedules the first bind. After that,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * More-actions section of the details page: the floating actions menu and its label.
 * Layout viewable_more_actions_section, root tag "layout/viewable_more_actions_section_0"; no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ActionsMenuBinding extends ViewableMoreActionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final android.view.ViewGroup rootView;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before
     * invalidateAll runs; 0x1 is the only bit the other methods set.
     */
    public long mDirtyFlags = -1L;

    public ActionsMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActionsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu) bindings[1]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]);
        this.rootView = (android.view.ViewGroup) bindings[0];
        // sViewsWithIds is null, so slots 0 to 2 were all found by their binding tags, and each
        // tag is cleared once read.
        this.rootView.setTag(null);
        this.actionsMenu.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Runs last so that requestRebind schedules the first bind only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
