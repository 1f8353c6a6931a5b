/*
 * Binds a message panel with fixed styling and no variables: the constructor maps six view slots
 * from the root, hands all six to the base class, clears lookup tags and schedules a first bind.
 * The 0x1 bit set by invalidateAll gates one pass that applies color strings from resources and
 * text label keys; nothing rebinds until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class MessageBinding extends TextGroupBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the message container is located by id, into slot 5; mapBindings finds the other five
     * slots without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.messageContainer, 5);
    }


    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one per bound view, with the root layout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast positionally to the base constructor's parameters, so each cast type must
        // match the view at that index or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            );
        // Clears the lookup tags of the five views not in the id table; the container in slot 5,
        // found by id, is left alone.
        this.doneButton.setTag(null);
        this.counterText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single bit 0x1 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Copying and clearing under the lock means an invalidateAll that arrives while views
            // are being styled sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Text color and label are applied separately. counterText and titleText get a color
            // only, with no label.
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.doneButton, this.doneButton.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.doneButton, "done_title");
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.counterText, this.counterText.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.messageText, this.messageText.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.messageText, "channel_picker_just_added_message");
            // The root layout gets the primary color string as its background, while all four text
            // views get the secondary tint string.
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(app.misc.StringIds.primary_color));
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.secondary_tint_0_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
