/*
 * Binds a frame holding a logo image and a title text, and applies a string resource value to each
 * on every invalidation. With no ID map or includes, mapBindings fills its three slots from layout
 * tags only: slot 0 is the frame, slot 1 the title and slot 2 the logo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class ImageTextBinding2 extends ImageTextBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Null, so only tagged views are mapped and nothing is looked up by ID.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public final FrameLayout rootLayout;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (BradatraTextView) bindings[1]
        );
        // The frame is held in this class, not the superclass, and only has its tag cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers both calls in executeBindings, so they are always reapplied together.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The logo gets an image tint and the title a text color, each read from resources at
            // bind time.
            ViewColorKt.applyImageTint(this.logoView, this.logoView.getResources().
                    getString(StringResources.StringIds.secondary_color));

            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().
                    getString(StringResources.StringIds.primary_tint_0_theme_color));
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
