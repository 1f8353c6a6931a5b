/*
 * Connects an inflated confirmation dialog layout to its views and paints three of them from theme
 * resources. A static table maps four view ids to array slots 4 to 7, mapBindings fills slots 0 to
 * 3 from the views' binding tags, and the second constructor hands all eight slots to the
 * superclass. invalidateAll raises the single dirty bit and schedules a rebind. executeBindings
 * then clears the bits and, if that bit was set, reads three string resources and passes them to
 * the ViewColorKt helpers for the card, progress bar and footer. No variables or observable fields
 * are bound, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class ConfirmationDialogBinding extends CardGridBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding tag are found through this table; the views in slots 0
        // to 3 are found by their binding tags instead.
        sViewsWithIds.put(ViewIds.confirmationDialog, 4);
        sViewsWithIds.put(ViewIds.confirmationIcon, 5);
        sViewsWithIds.put(ViewIds.confirmationDescription, 6);
        sViewsWithIds.put(ViewIds.confirmationButton, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1L;
    public ConfirmationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ConfirmationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (BradatraTextView) bindings[7]
                , (CardView) bindings[3]
                , (BradatraTextView) bindings[6]
                , (CardView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[1]
                , (BradatraTextView) bindings[2]
        );
        // Clears the binding tags from the views in slots 0 to 3, which mapBindings located by
        // those tags.
        this.card.setTag(null);
        this.content.setTag(null);
        this.progress.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every view field is assigned.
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
            // The flags are copied and zeroed under the lock, and the views are updated outside
            // it; an invalidateAll that lands meanwhile sets the bit again and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each value is read as a string resource through the view's own Resources, and the
            // ViewColorKt helpers receive the raw strings.
            final String cardColorPrimaryBackgroundColor = card.getResources().getString(StringIds.primary_color);
            final String progressProgressTint = progress.getResources().getString(StringIds.primary_color);
            final String footerTextTextColorPrimaryTint0 = footer.getResources().getString(StringIds.primary_tint_0_theme_color);

            ViewColorKt.applyCardBackgroundColor(this.card, cardColorPrimaryBackgroundColor);
            ViewColorKt.applyProgressBarTint(this.progress, progressProgressTint);
            ViewColorKt.applyBradatraTextColor(this.footer, footerTextTextColorPrimaryTint0);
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
