/*
 * Binds a live event card. It maps a 14-slot layout, including a nested circle logo binding, into
 * the fields of LiveEventContentBinding. On rebind it applies theme text colors, a clock color, a
 * card corner radius and a progress tint. The nested badge binding is kept in step: invalidateAll,
 * hasPendingBindings and executeBindings each forward to it after handling their own flags. The
 * styling runs only when bit 2 is dirty, while onFieldChange sets a bit at the changed field's
 * local id.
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

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

import app.ui.binding.ViewColorKt;

import app.di.LayoutIds;
import app.di.ViewIds;

import app.misc.DimenRes;
import app.misc.StringIds;

public class LiveEventBinding extends LiveEventContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1, the card, contains the circle logo layout; its binding is created
        // into slot 8 and becomes the badge.
        sIncludes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{8},
                new int[]{LayoutIds.circle_logo_layout_light});
        sViewsWithIds = new SparseIntArray();
        // These five views are located by id rather than by tag, into slots 9 to 13.
        sViewsWithIds.put(ViewIds.itemImage, 9);
        sViewsWithIds.put(ViewIds.lockView, 10);
        sViewsWithIds.put(ViewIds.liveEventIcon, 11);
        sViewsWithIds.put(ViewIds.liveEventProgressContainer, 12);
        sViewsWithIds.put(ViewIds.airingTimeContainer, 13);
    }

    public final LinearLayout layoutRoot;
    public long mDirtyFlags = -1L;

    public LiveEventBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LiveEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one as the local field count, so local field id 0 is the only one onFieldChange
        // can receive.
        super(bindingComponent, root, 1, (LiveAnalogClock) bindings[4],
                (BradatraTextView) bindings[5], (LinearLayout) bindings[13],
                (BradatraTextView) bindings[7], (CardView) bindings[1],
                (CircleLogoLayoutLightBinding) bindings[8], (ImageView) bindings[9],
                (BradatraTextView) bindings[11], (ProgressBar) bindings[2],
                (LinearLayout) bindings[12], (BradatraTextView) bindings[3],
                (LockView) bindings[10], (BradatraTextView) bindings[6]);
        this.clock.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.cardView.setTag(null);
        // Registers the badge as a contained binding, so a rebind the badge requests is routed
        // through this binding.
        setContainedBinding(this.badge);
        this.progress.setTag(null);
        this.timeText.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.lastLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is this binding's theme flag; its value has to match the check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the badge as well means a full refresh also restyles the included logo
        // layout.
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, even when this binding's own flags are
        // clear.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            ViewColorKt.applyClockColor(clock, clock.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(title, title.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(subtitle, subtitle.getResources().getString(StringIds.primary_tint_0_theme_color));
            // Unlike the color values, the corner radius is read as a dimension in pixels rather
            // than as a string.
            ViewColorKt.applyCardRadius(cardView, cardView.getResources().getDimension(DimenRes.content_card_corner_radius));
            ViewColorKt.applyProgressBarTint(progress, progress.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(timeText, timeText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(lastLabel, lastLabel.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
        // The badge is executed on every pass, whichever bits were dirty.
        ViewDataBinding.executeBindingsOn(badge);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a change on local field 0 sets bit 0x1; a change with a nonzero field
                // id is ignored and reported as unhandled.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
