package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.DimenRes;
import app.misc.StringIds;

/**
 * Binding for the asset description layout: it applies theme colours and a card corner radius once
 * per full invalidation and forwards rebinds to one included logo layout.
 */
public class AssetDescriptionBinding extends LiveEventItemBinding2  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers 21 slots; slot 2, the content layout, holds the included logo
        // layout, which is stored at index 13 of the bindings array.
        sIncludes = new IncludedLayouts(21);   sIncludes.setIncludes(2, new String[] {"circle_logo_layout_light"}, new int[] {13}, new int[] {LayoutIds.circle_logo_layout_light});
        // Views with ids but no binding expressions sit at indices 14 to 20, after the tagged
        // views at 0 to 12 and the include at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchResultPosterIv, 14);
        sViewsWithIds.put(ViewIds.liveEventIcon, 15);
        sViewsWithIds.put(ViewIds.continueWatchingProgressContainer, 16);
        sViewsWithIds.put(ViewIds.lockView, 17);
        sViewsWithIds.put(ViewIds.liveEventProgressContainer, 18);
        sViewsWithIds.put(ViewIds.airingTimeContainer, 19);
        sViewsWithIds.put(ViewIds.assetDescriptionContentContainer, 20);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final androidx.cardview.widget.CardView contentCard;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.LinearLayout rootLayout;

    public AssetDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 here must match the IncludedLayouts size and the highest index used below plus
        // one, or mapBindings leaves slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public AssetDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base class; the casts must follow the
        // parameter order of the superclass constructor, not the index order.
        super(bindingComponent, root, 1
            , (com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock) bindings[6]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[11]
            , (CircleLogoLayoutLightBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[5]
            , (com.bradatra.android.mamo.purchase.views.LockView) bindings[17]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[12]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[9]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[8]
            );
        // Tags are cleared once each view is bound so the tag-based lookup does not see them
        // again.
        this.assetClock.setTag(null);
        this.asset_description_broadcast_time_tv.setTag(null);
        this.liveEventSubtitle_tv.setTag(null);
        // Registering the included binding lets it share this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.asset_description_logo_layout);
        this.continueWatchingProgress.setTag(null);
        this.liveEventProgress.setTag(null);
        this.liveEventTime.setTag(null);
        this.contentCard = (androidx.cardview.widget.CardView) bindings[1];
        this.contentCard.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rating_tv.setTag(null);
        this.remaining_replay_tv.setTag(null);
        this.replay_tv.setTag(null);
        this.watchLive_tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings; setting exactly that bit schedules the
                // one-time styling pass.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, otherwise its own bindings would stay stale
        // after a full refresh.
        asset_description_logo_layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included layout both count, so a rebind is reported if
            // either is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (asset_description_logo_layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a concurrent invalidate sets a fresh
            // bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock mboundView6 = this.assetClock;
            // Each view is coloured from a theme-colour string resource; views with the same role
            // share a tint key.
            ViewColorKt.applyClockColor(mboundView6, mboundView6.getResources().getString(StringIds.primary_tint_0_theme_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView7 = this.asset_description_broadcast_time_tv;
            ViewColorKt.applyBradatraTextColor(mboundView7, mboundView7.getResources().getString(StringIds.primary_tint_0_theme_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView5 = this.liveEventSubtitle_tv;
            ViewColorKt.applyBradatraTextColor(mboundView5, mboundView5.getResources().getString(StringIds.primary_tint_1_theme_color));
                    android.widget.ProgressBar mboundView0 = this.continueWatchingProgress;
            ViewColorKt.applyProgressBarTint(mboundView0, mboundView0.getResources().getString(StringIds.primary_color));
                    android.widget.ProgressBar mboundView4 = this.liveEventProgress;
            ViewColorKt.applyProgressBarTint(mboundView4, mboundView4.getResources().getString(StringIds.primary_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView9 = this.liveEventTime;
            ViewColorKt.applyBradatraTextColor(mboundView9, mboundView9.getResources().getString(StringIds.primary_tint_0_theme_color));
                    androidx.cardview.widget.CardView mboundView1 = this.contentCard;
            // Corner radius comes from a dimension resource in pixels, not from a colour string.
            ViewColorKt.applyCardRadius(mboundView1, mboundView1.getResources().getDimension(DimenRes.content_card_corner_radius));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView10 = this.rating_tv;
            ViewColorKt.applyBradatraTextColor(mboundView10, mboundView10.getResources().getString(StringIds.primary_tint_0_theme_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView14 = this.remaining_replay_tv;
            ViewColorKt.applyBradatraTextColor(mboundView14, mboundView14.getResources().getString(StringIds.primary_tint_1_theme_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView8 = this.replay_tv;
            ViewColorKt.applyBradatraTextColor(mboundView8, mboundView8.getResources().getString(StringIds.primary_tint_1_theme_color));
                    com.bradatra.android.mamo.common.views.BradatraTextView mboundView3 = this.watchLive_tv;
            ViewColorKt.applyBradatraTextColor(mboundView3, mboundView3.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
        // The included layout is bound after the parent, whether or not the parent had dirty bits.
        executeBindingsOn(asset_description_logo_layout);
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
