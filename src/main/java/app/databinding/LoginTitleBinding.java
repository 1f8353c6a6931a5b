/*
 * Binds a layout with several top-level views: a title, a subtitle and two Space views, and then
 * styles the texts. Construction maps all roots into four slots, gives the first root and the two
 * texts to the AuthAboveInputBinding parent, clears tags on the texts and spaces, tags every root
 * and calls invalidateAll. Each rebind while bit 0x1 is set colors the title, sets the subtitle's
 * label and colors the subtitle. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class LoginTitleBinding extends AuthAboveInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final Space spaceStart;
    public final Space spaceEnd;

    public LoginTitleBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public LoginTitleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the parent's root view, while setRootTag(roots) below tags each of
        // them.
        super(bindingComponent, roots[0], 0,
                (BradatraTextView) bindings[2],
                (BradatraTextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.spaceStart = (Space) bindings[0];
        this.spaceStart.setTag(null);
        this.spaceEnd = (Space) bindings[3];
        this.spaceEnd.setTag(null);
        setRootTag(roots);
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
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            // The label key login_title is fixed; it is reapplied, together with the subtitle
            // color below, on every pass that has bit 0x1.
            ViewColorKt.applyBradatraTextLabel(this.subtitleText, "login_title");
            ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.accent_theme_color));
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
