/*
 * Binds a RelativeLayout that holds an image and a caption text, and styles all three from theme
 * strings: the root background, the image tint and the caption color. The constructor maps three
 * slots, hands the image and caption to the ImageCaptionBinding parent, clears the tags of all
 * three views, tags the root and calls invalidateAll. With no ID table, every view has its tag
 * cleared. invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags and applies the three styles while that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class RelativeTextBinding extends ImageCaptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds -1L until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout root;

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (BradatraTextView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.captionText.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyBackgroundColor(this.root, this.root.getResources().getString(StringIds.secondary_tint_0_theme_color));
            ViewColorKt.applyImageTint(this.imageView, this.imageView.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.captionText, this.captionText.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes none; only invalidateAll
        // marks it dirty.
        return false;
    }
}
