/*
 * Binds a search results screen. Eight slots are mapped: six go to the superclass, the root layout
 * and title text are kept here, and the included search filter binding is registered as a child.
 * invalidateAll() sets 0x2 and invalidates the child. executeBindings() takes and clears the
 * flags, sets the title's color and label when 0x2 is set, and then runs the child.
 * onFieldChange() marks the changed observed field's bit, which makes hasPendingBindings() true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.RequestView;

public class SearchResultsBinding extends RequestListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The filter include sits inside the root in slot 0 and fills slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_search_filter"}, new int[]{2}, new int[]{LayoutIds.layout_search_filter});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are located by view id. Only slots 0 and 1 are tagged views, and they are
        // the two whose tags are cleared in the constructor.
        sViewsWithIds.put(ViewIds.collectionDisplay, 3);
        sViewsWithIds.put(ViewIds.gridButton, 4);
        sViewsWithIds.put(ViewIds.listButton, 5);
        sViewsWithIds.put(ViewIds.searchRequestView, 6);
        sViewsWithIds.put(ViewIds.searchResultsRecyclerView, 7);
    }

    public final LinearLayout rootLayout;
    public final BradatraTextView titleText;

    public long dirtyFlags = -1;

    public SearchResultsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerBinding) bindings[2]
                , (RequestView) bindings[6]
                , (RecyclerView) bindings[7]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (BradatraTextView) bindings[1];
        titleText.setTag(null);
        // Registers the included filter binding so that its rebind requests reach this binding.
        setContainedBinding(this.searchFiltersLayout);
        setRootTag(root);
        // Runs after every assignment, because invalidateAll() calls searchFiltersLayout and the
        // pass reads titleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is reserved for the single observed field, so invalidation uses 0x2.
            dirtyFlags = 0x2L;
        }
        searchFiltersLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 on its own, set by a field change, skips this block, so the color and label are
        // set only after an invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.accent_theme_color));
            // The second argument is a label key string, passed as is.
            ViewColorKt.applyBradatraTextLabel(this.titleText, "view_type_title");
        }
        // Runs on every pass, even when this binding's own flags were clear, because the child
        // keeps its own flags.
        ViewDataBinding.executeBindingsOn(searchFiltersLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchFiltersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 are ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 this ORs in 0x1, so after an invalidateAll() the flags would
                // read 0x3.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
