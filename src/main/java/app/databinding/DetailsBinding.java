package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ViewColorKt;

/**
 * Details section with the related content header included at the root and one theme pass on bit
 * 0x2.
 */
public class DetailsBinding extends app.databinding.RecyclerSectionBindingBase2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the mapBindings count; the include is under the root, slot 0, and its
        // binding is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"row_related_content_header"},
            new int[] {3},
            new int[] {app.di.LayoutIds.row_related_content_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di.ViewIds.parentLayout, 4);
        sViewsWithIds.put(app.di.ViewIds.extraInfoLayout, 5);
        sViewsWithIds.put(app.di.ViewIds.relatedRv, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public DetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (app.databinding.RelatedContentHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Links the included header so rebinding and invalidation reach it through this binding.
        setContainedBinding(this.includedSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated together with this binding, so both reapply their theme.
        includedSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state counts, so callers waiting on this binding also flush the
        // header.
        if (includedSection.hasPendingBindings()) {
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

                ViewColorKt.applyBradatraTextColor(this.titleView,(this.titleView.getResources().getString(app.misc.StringIds.primary_color)));
                // The label is passed as a key for applyBradatraTextLabel, not as display text.
                ViewColorKt.applyBradatraTextLabel(this.titleView, "details_show_more");
                ViewColorKt.applyBradatraTextColor(this.subtitleView,(this.subtitleView.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color)));
        }
        // The included header is bound on every pass, whatever the local flags hold.
        executeBindingsOn(includedSection);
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
        return false;
    }
}
