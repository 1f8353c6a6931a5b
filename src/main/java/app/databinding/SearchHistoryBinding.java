/*
 * Binds a relative layout holding a title text, a clear text and a list container found by id
 * searchHistoryList. Construction maps four slots, passes three to SearchHistoryBaseBinding and
 * clears the tags on the three tag-located views. The one binding pass sets each text view's label
 * from a fixed key and its color from a string resource; later passes do nothing until
 * invalidateAll sets the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class SearchHistoryBinding extends SearchHistoryBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.searchHistoryList, 3);
    }
    // views
    public final RelativeLayout rootLayout;

    public SearchHistoryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public SearchHistoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes clearText, slot 3 listContainer and slot 1 titleText, following the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // clearText and titleText sit in slots 1 and 2, which VIEW_IDS does not list, so they too
        // were found by tag.
        this.clearText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then calls the helpers outside it; an
        // invalidateAll arriving meanwhile sets bit 0x1 again and earns another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The label is passed as a key string to applyBradatraTextLabel rather than as
                // resource text.
                app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.clearText, "search_history_clear");
                // The color string is read from resources on each pass rather than cached; the
                // title uses a different color resource than the clear text.
                app.ui.binding.ViewColorKt.applyBradatraTextColor(this.clearText, this.clearText.getResources().getString(app.misc.StringIds.primary_color));
                app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.titleText, "search_history_title");
                app.ui.binding.ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
        }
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
