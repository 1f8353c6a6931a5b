/*
 * Binds a card layout whose mapped views go to the parent. Corner radii, text colors and progress
 * tints are read from resources on the first pass and on each full invalidation, and an included
 * logo binding is executed after them. That binding fills the single local field slot, so bit 0 of
 * dirtyFlags marks a change reported through onFieldChange and bit 1 marks a full invalidation.
 * Either bit, or pending work inside the included binding, keeps hasPendingBindings true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.DimenRes;
import app.misc.StringIds;
import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.EllipsizingTextView;

public class LiveEventItemBinding extends LiveEventCardBinding3 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final CardView rootCardView;
    public final LinearLayout containerLayout;

    public LiveEventItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: 0 to 12 are the views whose binding tags are cleared below, 13 is the
        // included logo binding, and 14 to 20 are found by the ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    public LiveEventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LiveAnalogClock) bindings[6], (BradatraTextView) bindings[7], (LinearLayout) bindings[19], (BradatraTextView) bindings[11], (CircleLogoLayoutLightBinding) bindings[13], (ProgressBar) bindings[3], (CardView) bindings[2], (LinearLayout) bindings[20], (EllipsizingTextView) bindings[12], (BradatraTextView) bindings[17], (ProgressBar) bindings[4], (LinearLayout) bindings[18], (BradatraTextView) bindings[5], (LockView) bindings[16], (BradatraTextView) bindings[9], (BradatraTextView) bindings[10], (ImageView) bindings[15], (BradatraTextView) bindings[8], (CheckmarkView) bindings[14]);
        // Overwritten by invalidateAll at the end of this constructor, which leaves only bit 1
        // set.
        this.dirtyFlags = -1L;
        this.clock.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        // Registered as contained, so a rebind requested by the logo binding is scheduled through
        // this one.
        this.setContainedBinding(this.downloadItem);
        this.downloadProgress.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.badgeText.setTag((Object) null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        this.rootCardView = (CardView) bindings[1];
        this.rootCardView.setTag((Object) null);
        this.lockedText.setTag((Object) null);
        this.expiryText.setTag((Object) null);
        this.genreText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced. Bit 1 alone already
            // triggers the full pass.
            this.dirtyFlags = 2L;
        }

        // Invalidates the logo binding too, so its views are rebound in the same pass.
        this.downloadItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so changes arriving mid-pass set fresh bits for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        // Only bit 1 (value 2) reapplies styling. For example, dirtyFlags 1 after a field change
        // skips this block and only runs the included binding.
        if ((dirtyFlags & 2L) != 0L) {
            ViewColorKt.applyClockColor(this.clock, this.clock.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.downloadProgress, this.downloadProgress.getResources().getString(StringIds.primary_color));
            // getDimension returns the radius already converted to pixels as a float.
            ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(DimenRes.content_card_corner_radius));
            ViewColorKt.applyAppCompatTextColor(this.descriptionText, this.descriptionText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.badgeText, this.badgeText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyCardRadius(this.rootCardView, this.rootCardView.getResources().getDimension(DimenRes.content_card_corner_radius));
            ViewColorKt.applyBradatraTextColor(this.lockedText, this.lockedText.getResources().getString(StringIds.primary_tint_1_theme_color));
            ViewColorKt.applyBradatraTextColor(this.expiryText, this.expiryText.getResources().getString(StringIds.primary_tint_1_theme_color));
            ViewColorKt.applyBradatraTextColor(this.genreText, this.genreText.getResources().getString(StringIds.primary_tint_0_theme_color));
        }

        // Outside the dirty check, so the included binding runs its own pending work on every
        // pass.
        ViewDataBinding.executeBindingsOn(this.downloadItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.downloadItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // The logo layout is included inside slot 1, the card, and its binding lands in slot 13.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{13}, new int[]{LayoutIds.circle_logo_layout_light});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.watchlistItemRemoveCheck, 14);
        viewIdMap.put(ViewIds.vodListItemPosterIv, 15);
        viewIdMap.put(ViewIds.lockView, 16);
        viewIdMap.put(ViewIds.liveEventIcon, 17);
        viewIdMap.put(ViewIds.liveEventProgressContainer, 18);
        viewIdMap.put(ViewIds.airingTimeContainer, 19);
        viewIdMap.put(ViewIds.descriptionContentContainer, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is data binding's id for a change of the whole observed object; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0, the only slot, this ORs in value 1 and leaves bit 1
                // untouched.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
