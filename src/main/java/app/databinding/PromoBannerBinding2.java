/*
 * Binds a banner layout built on AbstractAuthBinding, colouring its container and texts and
 * setting a label key on the primary text. The one-argument constructor maps six slots. The image
 * and action button are found through sViewsWithIds, and the rest through layout tags. The second
 * constructor hands five views to the superclass and keeps the container itself. Bit 0x1 of
 * mDirtyFlags drives a single full restyle in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public class PromoBannerBinding2 extends AbstractAuthBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1L in the constructor's invalidateAll before any rebind reads it.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout containerLayout;

    public PromoBannerBinding2(DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root container at 0, the three texts at 1 to 3, the image at 4 and the
        // button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PromoBannerBinding2(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The arguments follow AbstractAuthBinding's parameter order, not slot order: slot 5 is
        // the button, 3 the primary text, 4 the icon, 2 the secondary text and 1 the tertiary
        // text.
        super(bindingComponent, root, 0
            , (AuthButton) bindings[5]
            , (BradatraTextView) bindings[3]
            , (ImageView) bindings[4]
            , (BradatraTextView) bindings[2]
            , (BradatraTextView) bindings[1]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // The icon and the button keep their tags untouched because they were found by id, not by
        // tag.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first rebind applies all colours and the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // Every style below is applied together, since 0x1 is the only flag.
        if ((dirtyFlags & 0x1L) != 0) {

                ViewColorKt.applyLayoutBackgroundColor(this.containerLayout, this.containerLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
                ViewColorKt.applyBradatraTextColor(this.primaryText, this.primaryText.getResources().getString(StringIds.primary_tint_0_theme_color));
                // Only the primary text gets a label key. The secondary and tertiary texts are
                // only coloured.
                ViewColorKt.applyBradatraTextLabel(this.primaryText, "promo_banner_action_cancel");
                ViewColorKt.applyBradatraTextColor(this.secondaryText, this.secondaryText.getResources().getString(StringIds.primary_tint_0_theme_color));
                // The tertiary text uses primary_color, while the other two texts use
                // primary_tint_0.
                ViewColorKt.applyBradatraTextColor(this.tertiaryText, this.tertiaryText.getResources().getString(StringIds.primary_color));
        }
    }

    static {
        // Runs during class initialisation, before any constructor reads these tables, even though
        // it sits after the methods.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.promoBannerImage, 4);
        sViewsWithIds.put(ViewIds.promoBannerActionButton, 5);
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
