/*
 * Binds a three-view dialog header, a container and two text views, by setting a fixed label key
 * on each text and the accent color on the tab title. The binding has no variables or observed
 * fields, so only the bit 0x1 set by invalidateAll drives executeBindings. The constructor sets
 * that bit, so the styling runs on the first rebind after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class ChannelPickerDialogBinding2 extends PlainBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every view is found by tag, so mapBindings needs no include
        // or id lookups.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout headerContainer;
    public final com.bradatra.android.mamo.common.views.BradatraTextView headerText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView tabTitleText;

    public ChannelPickerDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // The three slots match the indexes 0 to 2 that are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChannelPickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The superclass gets no views, so this class keeps its own field for each of the three.
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.headerText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1];
        this.headerText.setTag(null);
        this.tabTitleText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2];
        this.tabTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a concurrent invalidateAll is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Both labels are set by string key through the helper; no resource lookup happens
                // here.
                ViewColorKt.applyBradatraTextLabel(this.headerText, "channel_picker_dialog_header_text");
                ViewColorKt.applyBradatraTextLabel(this.tabTitleText, "your_channels_tab_title");
                com.bradatra.android.mamo.common.views.BradatraTextView mboundView2 = this.tabTitleText;
            // Only the tab title gets the accent color; no color is set here for the header text.
            ViewColorKt.applyBradatraTextColor(mboundView2, mboundView2.getResources().getString(StringIds.accent_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never tracked.
        return false;
    }
}
