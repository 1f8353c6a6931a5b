/*
 * Binds a start page row card of eight indexed views, with two included layouts under the view at
 * index 1. It applies theme background colors, a fixed message label and the label's color. The
 * constructor passes five views to the superclass, keeps the inner layout, one included binding
 * and the message text in its own fields, and registers both included bindings. invalidateAll sets
 * bit 0x2 and dirties both children. executeBindings styles the views only when that bit was set,
 * then always runs both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class StartPageRowBinding4 extends AuthListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 contains two includes, bound at indexes 3 and 4; the size 8 matches the array
        // that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);   sIncludes.setIncludes(1, new String[] {"row_start_page_item_favourites_header_top_bar", "start_page_card_loading_view"}, new int[] {3, 4}, new int[] {LayoutIds.row_start_page_item_favourites_header_top_bar, LayoutIds.start_page_card_loading_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take indexes 5 to 7.
        sViewsWithIds.put(ViewIds.startPageRowRv, 5);
        sViewsWithIds.put(ViewIds.startPageNoFavoritesChannelsLayout, 6);
        sViewsWithIds.put(ViewIds.startPageAddFavoritesButton, 7);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootView;
    public final ModuleErrorBinding startPageHeader;
    public final com.bradatra.android.mamo.common.views.BradatraTextView startPageNoFavoritesText;

    public StartPageRowBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public StartPageRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 and the views are positional; bindings[3] is cast to the
        // included binding type that the superclass takes.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.bradatra.android.mamo.common.views.AuthButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (WrapperBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.cardView.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[1];
        this.rootView.setTag(null);
        // The second include, at index 4, is held here rather than in the superclass, so this
        // class registers, dirties and runs it itself.
        this.startPageHeader = (ModuleErrorBinding) bindings[4];
        setContainedBinding(this.startPageHeader);
        this.startPageNoFavoritesText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2];
        this.startPageNoFavoritesText.setTag(null);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        startPageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either dirty child makes the row report pending work, even when its own flags are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (startPageHeader.hasPendingBindings()) {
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
        // After invalidateAll, dirtyFlags is 0x2, so all four styling calls run; with flags 0,
        // none do.
        if ((dirtyFlags & 0x2L) != 0) {
                    androidx.cardview.widget.CardView mboundView0 = this.cardView;
            // The card and the row container both use secondary tint 0; the card goes through the
            // card background helper, and the container goes through the generic background
            // helper.
            ViewColorKt.applyCardBackgroundColor(mboundView0, mboundView0.getResources().getString(StringIds.secondary_tint_0_theme_color));
                android.view.View mboundView11 = this.rootView;
            ViewColorKt.applyBackgroundColor(mboundView11, mboundView11.getResources().getString(StringIds.secondary_tint_0_theme_color));
                // The message is set by string key first, then its color is applied.
                ViewColorKt.applyBradatraTextLabel(this.startPageNoFavoritesText, "start_page_no_favourites_channels_message");
                com.bradatra.android.mamo.common.views.BradatraTextView mboundView2 = this.startPageNoFavoritesText;
            ViewColorKt.applyBradatraTextColor(mboundView2, mboundView2.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
        // Both included bindings run on every pass, after the parent's own styling.
        executeBindingsOn(includedLayout);
        executeBindingsOn(startPageHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the library's all-properties id, is tracked; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                // 1 shifted by the single local field index 0 gives 0x1; that bit marks pending
                // work but does not match the 0x2 test.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
