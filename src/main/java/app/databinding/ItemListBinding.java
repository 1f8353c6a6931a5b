/*
 * Binds the item list screen. The constructor maps fifteen views into slots, passes thirteen of
 * them to ScreenBaseBinding, keeps the root layout and a second title as its own fields, clears
 * tags and requests a rebind. When the single dirty bit is set, executeBindings colors the texts,
 * backgrounds, progress bar and toolbar from theme color strings in resources and applies three
 * label keys. Every variable id is refused, so within this class only invalidateAll marks the
 * binding dirty again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Item list binding.
 */
public class ItemListBinding extends ScreenBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns ids to slots 7 to 14; slots 0 to 6 have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.itemListSwipeToRefreshLayout, 7);
        sViewsWithIds.put(ViewIds.itemListNestedScrollView, 8);
        sViewsWithIds.put(ViewIds.headerIv, 9);
        sViewsWithIds.put(ViewIds.collectionDisplay, 10);
        sViewsWithIds.put(ViewIds.gridButton, 11);
        sViewsWithIds.put(ViewIds.listButton, 12);
        sViewsWithIds.put(ViewIds.itemListRecyclerView, 13);
        sViewsWithIds.put(ViewIds.itemListRequestView, 14);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Held here rather than in the base class. It is read from slot 6 and gets the accent color
     * and the view type label.
     */
    public final BradatraTextView titleText2;

    /**
     * Starts at -1, so bit 0x1 is set before invalidateAll runs; every read and write holds the
     * lock on this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public ItemListBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Fifteen slots, 0 to 14, matching the highest index the three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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
        // All eleven styling calls share bit 0x1, so any rebind after invalidateAll reapplies
        // every color and label, not only one that changed.
        if ((dirtyFlags & 0x1L) != 0) {

            app.ui.binding.ViewColorKt.applyTextColor(this.emptyText, this.emptyText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
            // Labels are passed as keys, not as displayed text; the keys are resolved inside
            // applyTextLabel. The screen sets the title itself.
            app.ui.binding.ViewColorKt.applyTextLabel(this.emptyText, "watchlist_empty_message");
            app.ui.binding.ViewColorKt.applyTextColor(this.subtitleText, this.subtitleText.getResources().getString(app.misc.StringIds.toolbar_tint_theme_color));
            app.ui.binding.ViewColorKt.applyTextLabel(this.subtitleText, "action_select_all");
            app.ui.binding.ViewColorKt.applyTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.toolbar_tint_theme_color));
            // The root background uses the secondary tint theme color, while the toolbar below
            // gets its own background color string.
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            app.ui.binding.ViewColorKt.applyTextColor(this.titleText2, this.titleText2.getResources().getString(app.misc.StringIds.accent_theme_color));
            app.ui.binding.ViewColorKt.applyTextLabel(this.titleText2, "view_type_title");
            app.ui.binding.ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(app.misc.StringIds.primary_color));
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.toolbar, this.toolbar.getResources().getString(app.misc.StringIds.toolbar_background_theme_color));
            // The toolbar gets both a background color and a tint. The tint uses the same string
            // as the title and subtitle text colors.
            app.ui.binding.ViewColorKt.applyToolbarTint(this.toolbar, this.toolbar.getResources().getString(app.misc.StringIds.toolbar_tint_theme_color));
        }
    }

    public ItemListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Thirteen views are passed in the order of the base constructor's parameters, so the slot
        // indexes here are not sequential and must stay matched to that parameter list.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.bradatra.android.mamo.ui.views.RequestView) bindings[14]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[4]
                , (com.bradatra.android.mamo.common.views.BaseThemedToolbar) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        // The root layout and titleText2 are assigned here because they are not passed to the base
        // constructor, and as final fields they must be set in this constructor.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[6];
        this.titleText2.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called last, once every field is set and the root is tagged, so the requested rebind
        // finds complete views.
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
