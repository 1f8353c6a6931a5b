/*
 * Concrete binding for a live event poster card that contains an included circle logo layout. It
 * maps fourteen slots onto its superclass, registers the included binding as a child, and on a
 * full invalidation sets clock, text, progress and card styling from resources. It then always
 * runs the child's pending bindings. Dirty bits are shared: bit 0 is the included binding's change
 * flag, and bit 1 (0x2) means everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.DimenRes;
import app.misc.StringIds;

public class LiveEventPosterBinding extends LiveEventCardBinding2   {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Holds bit 0 for the included logo binding (its local field id 0) and bit 1 for a full
	 * invalidation.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Slot 1, the card, includes circle_logo_layout_light into slot 8, which is why
		// bindings[8] is cast to a binding rather than a View.
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		sIncludes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{8}, new int[]{LayoutIds.circle_logo_layout_light});
		sViewsWithIds = new SparseIntArray();
		// Slots 9 to 13 come from view ids; the tagged slots below 8 are found by tag, and the
		// constructor clears those tags.
		sViewsWithIds.put(ViewIds.posterImage, 9);
		sViewsWithIds.put(ViewIds.lockView, 10);
		sViewsWithIds.put(ViewIds.liveEventIcon, 11);
		sViewsWithIds.put(ViewIds.liveEventProgressContainer, 12);
		sViewsWithIds.put(ViewIds.airingTimeContainer, 13);
	}
	@NonNull
	public final RelativeLayout rootLayout;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The card counts as pending while the included logo binding has work, even if this
		// binding's own flags are 0.
		if (logoLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public LiveEventPosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
	}
	public LiveEventPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 1 reserves one observed field for the included binding, which is why
		// the full-invalidation flag moves up to 0x2.
		super(bindingComponent, root, 1
			, (LiveAnalogClock) bindings[4]
			, (BradatraTextView) bindings[5]
			, (LinearLayout) bindings[13]
			, (BradatraTextView) bindings[7]
			, (CardView) bindings[1]
			, (CircleLogoLayoutLightBinding) bindings[8]
			, (BradatraTextView) bindings[11]
			, (ProgressBar) bindings[2]
			, (LinearLayout) bindings[12]
			, (BradatraTextView) bindings[3]
			, (LockView) bindings[10]
			, (ImageView) bindings[9]
			, (BradatraTextView) bindings[6]
			);
		this.liveClock.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.cardView.setTag(null);
		// Registers the included binding as a child so its changes reach onFieldChange with local
		// field id 0.
		setContainedBinding(logoLayout);
		this.progressBar.setTag(null);
		this.timeText.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.badgeText.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// Invalidates the child too, so one call restyles both the card and the logo layout.
		logoLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only the 0x2 bit triggers these calls. A change reported through bit 0 alone skips them,
		// and the pass only runs the child's bindings below.
		if ((dirtyFlags & 0x2L) != 0) {
				ViewColorKt.applyClockColor(this.liveClock, this.liveClock.getResources().getString(StringIds.primary_tint_0_theme_color));
				ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
				ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color));
				// The corner radius is read as a dimension in pixels, unlike the other values,
				// which are strings.
				ViewColorKt.applyCardRadius(this.cardView, this.cardView.getResources().getDimension(DimenRes.content_card_corner_radius));
				ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
				ViewColorKt.applyBradatraTextColor(this.timeText, this.timeText.getResources().getString(StringIds.primary_tint_0_theme_color));
				ViewColorKt.applyBradatraTextColor(this.badgeText, this.badgeText.getResources().getString(StringIds.primary_tint_0_theme_color));
		}
		// Runs after this binding's own styling on every pass, whatever the flags held.
		ViewDataBinding.executeBindingsOn(logoLayout);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field id 0 means the whole child changed. For local field 0 this sets 1L << 0 = 0x1, and
		// returning true records that a rebind is needed.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << localFieldId;
			}
			return true;
		}
		return false;
	}
}
