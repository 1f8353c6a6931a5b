/*
 * Binds a card layout with views found by ids searchResultPosterIv, liveEventIcon,
 * continueWatchingProgressContainer and lockView, plus a progress bar, a poster card, a container
 * and an included logo sub-layout. Construction maps nine slots, passes six to the parent
 * LockedPosterBinding, keeps three locally and adopts the included binding as a child. Each method
 * also reaches the child: invalidateAll invalidates it, hasPendingBindings consults it and
 * executeBindings runs it after this card's own tint and radius settings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;

public class ContentCardBinding2 extends LockedPosterBinding  {

    /**
     * The view in slot 2, rootLayout, includes circle_logo_layout_light, whose binding goes to
     * slot 4 of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    static {
        INCLUDES.setIncludes(2
            , new String[] {"circle_logo_layout_light"}
            , new int[] {4}
            , new int[] {LayoutIds.circle_logo_layout_light});
    }
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.searchResultPosterIv, 5);
        VIEW_IDS.put(ViewIds.liveEventIcon, 6);
        VIEW_IDS.put(ViewIds.continueWatchingProgressContainer, 7);
        VIEW_IDS.put(ViewIds.lockView, 8);
    }
    // views
    public final android.widget.LinearLayout continueWatchingContainer;
    public final androidx.cardview.widget.CardView posterCard;
    public final ConstraintLayout rootLayout;

    public ContentCardBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    public ContentCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
            , (CircleLogoLayoutLightBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[6]
            , (com.bradatra.android.mamo.purchase.views.LockView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers this binding as the included binding's container, so the child's rebinds are
        // driven from here.
        this.setContainedBinding(this.posterLayout);
        this.progressBar.setTag(null);
        this.continueWatchingContainer = (android.widget.LinearLayout) bindings[0];
        this.continueWatchingContainer.setTag(null);
        this.posterCard = (androidx.cardview.widget.CardView) bindings[1];
        this.posterCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout's single flag is bit 0x2, and executeBindings tests the same bit.
                dirtyFlags = 0x2L;
        }
        this.posterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.posterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, applying them outside it; an
        // invalidateAll racing with the pass sets 0x2 again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                app.ui.binding.ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(app.misc.StringIds.primary_color));
                app.ui.binding.ViewColorKt.applyCardRadius(this.posterCard, this.posterCard.getResources().getDimension(app.misc.DimenRes.content_card_corner_radius));
        }
        // Runs outside the flag test, so the child is executed on every pass.
        ViewDataBinding.executeBindingsOn(this.posterLayout);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
