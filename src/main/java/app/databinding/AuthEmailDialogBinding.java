/*
 * Binds the email dialog's views, a container, a title and a message text, and an input field
 * inside its wrapping layout, to fixed label keys and theme colors. One array from mapBindings
 * feeds both this class and the base constructor. The constructor then clears the view tags and
 * calls invalidateAll, which sets the single dirty bit that executeBindings consumes. There are no
 * variables or observable fields, so after the first pass only another invalidateAll sets that bit
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public class AuthEmailDialogBinding extends AuthInputBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the input field's view id to slot 4, so mapBindings places it by id; it is filled in
     * the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;

    public final BradatraTextView messageText;

    public final BradatraTextView titleText;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;

    public AuthEmailDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 container, 1 title, 2 message, 3 input layout, 4 input field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AuthEmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((AuthEditText) bindings[4])
            , ((AuthTextInputLayout) bindings[3]));
        this.inputLayout.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText = ((BradatraTextView) bindings[1]);
        this.titleText.setTag(null);
        this.messageText = ((BradatraTextView) bindings[2]);
        this.messageText.setTag(null);
        setRootTag(root);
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
            // Reading and clearing under one lock means an invalidateAll that arrives during this
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    ViewColorKt.applyLayoutHintLabel(this.inputLayout, "auth_hint_email");
                    ViewColorKt.applyBradatraTextLabel(this.titleText, "auth_email_dialog_title");
                    // Colors are read as string resources and passed as text; the title uses tint
                    // 0 and the message tint 1.
                    ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
                    ViewColorKt.applyBradatraTextLabel(this.messageText, "auth_email_dialog_message");
                    ViewColorKt.applyBradatraTextColor(this.messageText, this.messageText.getResources().getString(app.misc.StringIds.primary_tint_1_theme_color));
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di.ViewIds.dialogEmailInput, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
