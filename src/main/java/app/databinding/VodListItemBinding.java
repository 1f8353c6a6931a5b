/*
 * Binding for a list item whose views are declared in LiveEventDetailsBinding: a poster, several
 * texts, two progress bars, a live clock, a lock view, a removal checkmark and an included circle
 * logo. The constructor maps twenty-one slots, adopts the logo binding as a contained child, keeps
 * the root and card views itself, clears binding tags and schedules a pass. Each pass that finds
 * the 0x2 bit colours the clock, texts and progress bars from string resources. It also sets
 * corner radii on two cards and then runs the logo binding's pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.DimenRes;
import app.misc.StringIds;

public class VodListItemBinding extends LiveEventDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public final CardView cardView;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The logo include sits inside the card view at index 1 and its binding takes index 13;
        // the seven id-only views fill indices 14 to 20.
        sIncludes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{13}, new int[]{LayoutIds.circle_logo_layout_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vodListItemPosterIv, 14);
        sViewsWithIds.put(ViewIds.lockView, 15);
        sViewsWithIds.put(ViewIds.liveEventIcon, 16);
        sViewsWithIds.put(ViewIds.descriptionContentContainer, 17);
        sViewsWithIds.put(ViewIds.watchlistItemRemoveCheck, 18);
        sViewsWithIds.put(ViewIds.liveEventProgressContainer, 19);
        sViewsWithIds.put(ViewIds.airingTimeContainer, 20);
    }

    public VodListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public VodListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets onFieldChange set only bit 0x1, for localFieldId 0, so
        // invalidateAll's 0x2 stays separate from it.
        super(bindingComponent, root, 1
                , (com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock) bindings[11]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[12]
                , (android.widget.LinearLayout) bindings[20]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[5]
                , (CircleLogoLayoutLightBinding) bindings[13]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.LinearLayout) bindings[17]
                , (com.bradatra.android.mamo.ui.views.EllipsizingTextView) bindings[6]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[16]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[10]
                , (com.bradatra.android.mamo.purchase.views.LockView) bindings[15]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
                , (com.bradatra.android.mamo.commonMobile.views.CheckmarkView) bindings[18]
        );
        this.liveAnalogClock.setTag(null);
        this.airingTimeText.setTag(null);
        this.metadataText.setTag(null);
        // Adopted as a child so its rebind requests run through this binding; it has no tag of its
        // own to clear.
        setContainedBinding(this.circleLogoLayout);
        this.liveEventProgress.setTag(null);
        this.contentCard.setTag(null);
        this.ellipsizingTitle.setTag(null);
        this.contentProgress.setTag(null);
        this.descriptionText.setTag(null);
        // The root and card views are held here rather than in the base class; both are tagged
        // views at indices 0 and 1.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so the child then decides the
        // result.
        if (circleLogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one scheduled pass refreshes both levels.
        circleLogoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A field change alone sets only 0x1, which this test ignores, so colours and radii are
        // reapplied only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                ViewColorKt.applyClockColor(this.liveAnalogClock, this.liveAnalogClock.getResources().getString(StringIds.primary_tint_0_theme_color));

                ViewColorKt.applyBradatraTextColor(this.airingTimeText, this.airingTimeText.getResources().getString(StringIds.primary_tint_0_theme_color));

                ViewColorKt.applyBradatraTextColor(this.metadataText, this.metadataText.getResources().getString(StringIds.primary_tint_0_theme_color));

                ViewColorKt.applyProgressBarTint(this.liveEventProgress, this.liveEventProgress.getResources().getString(StringIds.primary_color));

                // The corner radius comes from a dimension resource as a pixel value, while the
                // colour helpers take a string resource.
                ViewColorKt.applyCardRadius(this.contentCard, this.contentCard.getResources().getDimension(DimenRes.content_card_corner_radius));
                // The description text takes the AppCompat colour helper instead of the
                // BradatraTextView one.
                ViewColorKt.applyAppCompatTextColor(this.ellipsizingTitle, this.ellipsizingTitle.getResources().getString(StringIds.primary_tint_0_theme_color));
                ViewColorKt.applyProgressBarTint(this.contentProgress, this.contentProgress.getResources().getString(StringIds.primary_color));

                ViewColorKt.applyBradatraTextColor(this.descriptionText, this.descriptionText.getResources().getString(StringIds.primary_tint_0_theme_color));

                ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(DimenRes.content_card_corner_radius));
                // Duration and rating use a different tint resource from the other texts.
                ViewColorKt.applyBradatraTextColor(this.durationText, this.durationText.getResources().getString(StringIds.primary_tint_1_theme_color));
                ViewColorKt.applyBradatraTextColor(this.ratingText, this.ratingText.getResources().getString(StringIds.primary_tint_1_theme_color));
                ViewColorKt.applyBradatraTextColor(this.extraText, this.extraText.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
        // Runs after the parent's step on every pass, whether or not the parent had work.
        ViewDataBinding.executeBindingsOn(circleLogoLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0 the reporting field's bit is set; with one local field this is always 0x1,
        // and true asks for a rebind, while other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
