/*
 * Binds an overlay with a message text, an action button and a close image inside a linear root.
 * mapBindings fills four slots: slot 3 by view ID and slots 0 to 2 from layout tags, which the
 * constructor then clears. When the single dirty bit is set, executeBindings applies three string
 * resource values: one to the root background, one to the button background and one to the message
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class IapOverlayBinding extends ActionButtonBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the close image is looked up by ID, at slot 3. It gets no value below.
        sViewsWithIds.put(AppResources.ViewIds.iapOverlayCloseIv, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 before any
     * binding pass.
     */
    public long mDirtyFlags = -1;


    public IapOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IapOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 0, 3, 2, 1 to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (Button) bindings[2]
                , (BradatraTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so an invalidation made during the
            // updates below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The root and the button both go through applyBackgroundColor, but each with a
            // different resource entry.
            ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().
                    getString(StringResources.StringIds.secondary_tint_0_color));

            ViewColorKt.applyBackgroundColor(this.actionButton, this.actionButton.getResources().
                    getString(StringResources.StringIds.primary_color));

            ViewColorKt.applyBradatraTextColor(this.messageText, this.messageText.getResources().
                    getString(StringResources.StringIds.primary_tint_0_color));
        }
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
