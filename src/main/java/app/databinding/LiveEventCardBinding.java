/*
 * Binds a live event card layout, including one nested circle logo binding, and styles its clock,
 * texts, card corners and two progress bars from theme resources. The static tables tell
 * mapBindings which slots are filled by view id and where the included layout's binding goes. The
 * constructor hands sixteen slots to the superclass, keeps the root RelativeLayout itself and
 * registers the nested binding as contained. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding and then on the nested one, so the two are dirtied, checked and rebound
 * together. Bit 0x2 means a full rebind, and bit 0x1 is set by onFieldChange for the single local
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.misc.DimenRes;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar;

/**
 * Binding for a live event card with 17 mapped views. One of them is an included
 * CircleLogoLayoutLightBinding at index 11.
 */
public class LiveEventCardBinding extends LiveProgramBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 1, the CardView, and its binding is stored at
        // slot 11.
        sIncludes.setIncludes(1,
                new String[] {"circle_logo_layout_light"},
                new int[] {11}, new int[] {app.di.LayoutIds.circle_logo_layout_light});
        sViewsWithIds = new SparseIntArray();
        // These five views are located by id into slots 12 to 16; the other slots come from
        // binding tags or from the include.
        sViewsWithIds.put(app.di.ViewIds.upcomingRowBackgroundIv, 12);
        sViewsWithIds.put(app.di.ViewIds.lockView, 13);
        sViewsWithIds.put(app.di.ViewIds.liveEventIcon, 14);
        sViewsWithIds.put(app.di.ViewIds.liveEventProgressContainer, 15);
        sViewsWithIds.put(app.di.ViewIds.airingTimeContainer, 16);
    }

    /**
     * With one local field, bit 0x1 belongs to that field and bit 0x2 is the full-rebind bit; -1
     * sets both until the constructor's invalidateAll leaves only 0x2.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public LiveEventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public LiveEventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slot 0, the root RelativeLayout, is not passed to the superclass; it is kept below as
        // container.
        super(bindingComponent, root, 1
                , (LiveAnalogClock) bindings[5]
                , (BradatraTextView) bindings[6]
                , (LinearLayout) bindings[16]
                , (CircleLogoLayoutLightBinding) bindings[11]
                , (CardView) bindings[1]
                , (BradatraTextView) bindings[14]
                , (ProgressBar) bindings[3]
                , (LinearLayout) bindings[15]
                , (BradatraTextView) bindings[4]
                , (LockView) bindings[13]
                , (BradatraTextView) bindings[7]
                , (BradatraTextView) bindings[8]
                , (BroadcastProgressBar) bindings[2]
                , (ImageView) bindings[12]
                , (BradatraTextView) bindings[9]
                , (BradatraTextView) bindings[10]
        );
        this.clock.setTag(null);
        this.title.setTag(null);
        // Registers the included binding as a child of this one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.actions);
        this.card.setTag(null);
        this.progress.setTag(null);
        this.timeText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.infoText.setTag(null);
        this.genreText.setTag(null);
        this.broadcastProgress.setTag(null);
        this.durationText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of the card also reapplies the logo
        // layout's bindings.
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while its nested binding still has work, even when this
        // binding's own flags are clear.
        if (actions.hasPendingBindings()) {
            return true;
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
        // Only the full-rebind bit reapplies the resources; bit 0x1 from onFieldChange is cleared
        // above without any view being changed here.
        if ((dirtyFlags & 0x2L) != 0) {

            final String clockColorPrimaryTint0 = clock.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String titleTextColorPrimaryTint0 = title.getResources().getString(StringIds.primary_tint_0_theme_color);
            // read @dimen/content_card_corner_radius
            final float cardCardCornerRadius = card.getResources().getDimension(DimenRes.content_card_corner_radius);
            final String progressProgressTint = progress.getResources().getString(StringIds.primary_color);
            final String timeTextTextColorPrimaryTint0 = timeText.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String airingTimeTextTextColorPrimaryTint0 = infoText.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String genreTextTextColorPrimaryTint0 = genreText.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String broadcastProgressProgressTint = broadcastProgress.getResources().getString(StringIds.primary_color);
            // The duration and description texts use the primary_tint_2 resource, while the clock
            // and the other texts use primary_tint_0.
            final String durationTextTextColorPrimaryTint2 = durationText.getResources().getString(StringIds.primary_tint_2_theme_color);
            final String descriptionTextTextColorPrimaryTint2 = descriptionText.getResources().getString(StringIds.primary_tint_2_theme_color);

            ViewColorKt.applyClockColor(this.clock, clockColorPrimaryTint0);
            ViewColorKt.applyBradatraTextColor(this.title, titleTextColorPrimaryTint0);
            ViewColorKt.applyCardRadius(this.card, cardCardCornerRadius);
            ViewColorKt.applyProgressBarTint(this.progress, progressProgressTint);
            ViewColorKt.applyBradatraTextColor(this.timeText, timeTextTextColorPrimaryTint0);
            ViewColorKt.applyBradatraTextColor(this.infoText, airingTimeTextTextColorPrimaryTint0);
            ViewColorKt.applyBradatraTextColor(this.genreText, genreTextTextColorPrimaryTint0);
            ViewColorKt.applyProgressBarTint(this.broadcastProgress, broadcastProgressProgressTint);
            ViewColorKt.applyBradatraTextColor(this.durationText, durationTextTextColorPrimaryTint2);
            ViewColorKt.applyBradatraTextColor(this.descriptionText, descriptionTextTextColorPrimaryTint2);
        }
        // Runs outside the flag check on every pass, so pending changes in the nested binding are
        // applied even when the card itself has nothing to redo.
        ViewDataBinding.executeBindingsOn(actions);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts as a change. It sets the bit of the reporting local field, 0x1 for
        // field 0, and returning true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
