/*
 * Binds the channel picker dialog layout. PlainBaseBinding receives no views, so the constructor
 * keeps all three as fields here, clears their tags and requests a rebind. When its one dirty bit
 * is set, executeBindings applies the header and tab label keys and colors the channels text with
 * the accent color string read from resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Channel picker dialog binding.
 */
public class ChannelPickerDialogBinding extends PlainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view id is assigned to any slot.
     */
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout rootLayout;
    public final BradatraTextView headerText;
    public final BradatraTextView yourChannelsText;

    /**
     * Starts at -1, so bit 0x1 is set from the start; every access holds the lock on this.
     */
    public long mDirtyFlags = -1;

    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param root             root
     */
    public ChannelPickerDialogBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots: 0 is the root layout, 1 the header text and 2 the channels text, matching
        // the casts in the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        if ((dirtyFlags & 0x1L) != 0) {

            app.ui.binding.ViewColorKt.applyTextLabel(this.headerText, "channel_picker_dialog_header_text");
            app.ui.binding.ViewColorKt.applyTextLabel(this.yourChannelsText, "your_channels_tab_title");
            // The color is passed as the string value of a resource, read through the view's own
            // Resources on each full rebind.
            app.ui.binding.ViewColorKt.applyTextColor(this.yourChannelsText, this.yourChannelsText.getResources().getString(app.misc.StringIds.accent_theme_color));
        }
    }

    public ChannelPickerDialogBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base constructor takes no views, so the final fields below are assigned after it
        // returns, and each must be set exactly once here.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1];
        this.headerText.setTag(null);
        this.yourChannelsText = (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2];
        this.yourChannelsText.setTag(null);
        setRootTag(root);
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
