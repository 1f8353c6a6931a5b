/*
 * Binds the email input layout. The constructor maps the inflated views into a four-slot array,
 * passes them to the superclass and marks the binding dirty so that a first rebind runs. Each time
 * the binding is invalidated, executeBindings passes a fixed key string to
 * ViewColorKt.applyLayoutHintLabel for the input layout. No variables or observable fields feed
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

import app.di.AppResources;
import app.ui.binding.ViewColorKt;

public class AuthEmailBinding extends AuthFormBinding2 {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Two views are looked up by ID, at slots 2 and 3. mapBindings fills slots 0 and 1 from the
     * views the layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.ViewIds.authEmailInput, 2);
        sViewsWithIds.put(AppResources.ViewIds.inputControlImageEmail, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * executeBindings tests.
     */
    public long mDirtyFlags = -1;


    public AuthEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AuthEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AuthEditText) bindings[2]
                , (RelativeLayout) bindings[0]
                , (AuthTextInputLayout) bindings[1]
                , (ImageView) bindings[3]
        );
        // Clears the tags that mapBindings read from the two tagged views, since mapping is
        // finished.
        this.inputContainer.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the label call runs on the first rebind.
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
            // Reads and clears the flags in one locked step. An invalidateAll that arrives after
            // this point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The label is passed as a literal key string, not as a resource ID.
            ViewColorKt.applyLayoutHintLabel(this.inputLayout, "auth_hint_email");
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
