package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;

import app.misc.StringIds;

/**
 * Single label binding that only sets the theme text color.
 */
public class SingleLabelBinding extends TextLayoutBinding {

    public static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * With neither includes nor id lookups, both views come from tagged slots.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public SingleLabelBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // Two slots, with the container at 0 and the text at 1.
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SingleLabelBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BradatraTextView) bindings[1], (RelativeLayout) bindings[0]);
        this.text.setTag(null);
        this.container.setTag(null);
        // Both tags are cleared before invalidating, so the first pass sees the views without
        // tags.
        W(root);
        A();
    }

    @Override
    public void A() {
        synchronized(this) {
            // Setting bit 1 makes the next pass apply the text color.
            mDirtyFlags = 0x1L;
        }
        U();
    }

    @Override
    public boolean t() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void m() {
        long dirtyFlags = 0;

        synchronized(this) {
            // The flags are taken and cleared as one step under the lock, so a request that comes
            // in the middle is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            ViewColorKt.applyBradatraTextColor(text, text.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }
}
