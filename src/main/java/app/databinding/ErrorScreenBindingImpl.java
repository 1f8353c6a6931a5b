/*
 * Binds an error screen layout by resolving nine slots from the inflated root, passing eight of
 * them up to NestedScrollBinding and registering toolbarBinding as a child. A one-shot dirty bit
 * makes executeBindings hand resource strings and one literal label to ViewColorKt helpers and
 * then run the child. invalidateAll, hasPendingBindings and executeBindings each forward to
 * toolbarBinding, so the child is refreshed together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

public class ErrorScreenBindingImpl extends NestedScrollBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds an include of retry_view_layout, and that include's binding is stored in
        // slot 7; the size 9 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[] {"retry_view_layout"}
                , new int[] {7}
                , new int[] {app.R.layout.retry_view_layout});
        sViewsWithIds = new SparseIntArray();
        // errorLayout is found by its id rather than by a tag, and it lands in slot 8.
        sViewsWithIds.put(app.R.id.errorLayout, 8);
    }
    public final android.widget.RelativeLayout root;

    public ErrorScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a nine-entry array by slot index, which
        // the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ErrorScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as local field count leaves dirty bit 0x1 to that one local field, which is
        // why the full-refresh bit used below is 0x2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (EmptyBaseBinding) bindings[7]
            );
        // Slots 0 to 6 were found through their layout tags, so each of those views has its tag
        // cleared here; slot 7 is a binding and slot 8 was found by id, so neither is touched.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Registers toolbarBinding as a child of this binding; the invalidate, pending and execute
        // paths below all call into it, so it has to be set by this point.
        setContainedBinding(toolbarBinding);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, because it dereferences toolbarBinding and replaces
        // the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are dropped and only the full-refresh
            // bit 0x2 remains.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so it is already dirty when the scheduled
        // pass reaches executeBindingsOn.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone also counts, so a clean parent with a dirty toolbar
        // still reports true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a bit set by another thread
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit triggers the styling; after invalidateAll the snapshot is 0x2,
        // so all seven calls run once and the flags are back at 0.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyButtonTextColor(this.actionButton, this.actionButton.getResources().getString(common.R.string.secondary_tint_0_color));
            ViewColorKt.applyBackgroundTint(this.actionButton, this.actionButton.getResources().getString(common.R.string.primary_color));
            ViewColorKt.applyImageTint(this.iconView, this.iconView.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.titleView, this.titleView.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.subtitleView, "error_message_general");
            ViewColorKt.applyBradatraTextColor(this.subtitleView, this.subtitleView.getResources().getString(common.R.string.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(common.R.string.primary_color));
        }
        // The child's pending bindings are run on every pass, even when no bit of this binding was
        // set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes on observed fields never mark this binding dirty.
        return false;
    }
}
