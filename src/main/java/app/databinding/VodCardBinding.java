/*
 * Binds a video-on-demand card through LiveBroadcastCardBinding. All seventeen mapped views are
 * handed to the parent, and one included circular-logo layout becomes a child binding. A full
 * rebind applies theme colors to the clock and to the title, subtitle, time and duration texts,
 * tints both progress bars with the primary color and sets the card's corner radius. It then runs
 * the child's pending bindings. One observable local field is declared; a change to it sets bit 1,
 * separate from bit 2, which marks full rebinds. Every flag read and write goes through the
 * instance lock.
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

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

public class VodCardBinding extends LiveBroadcastCardBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		// The include sits inside slot 1 (the CardView) and its binding lands at slot 9. Seven
		// more views are found by id at slots 10 to 16, leaving slots 0 to 8 for tagged views.
		includedLayouts = new ViewDataBinding.IncludedLayouts(17);
		includedLayouts.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{9},
				new int[]{AppResources.LayoutIds.circle_logo_layout_light});
		viewIds = new SparseIntArray();
		viewIds.put(AppResources.ViewIds.vodCardContainer, 10);
		viewIds.put(AppResources.ViewIds.itemImage, 11);
		viewIds.put(AppResources.ViewIds.liveEventIcon, 12);
		viewIds.put(AppResources.ViewIds.playImage, 13);
		viewIds.put(AppResources.ViewIds.lockView, 14);
		viewIds.put(AppResources.ViewIds.liveEventProgressContainer, 15);
		viewIds.put(AppResources.ViewIds.airingTimeContainer, 16);
	}

	public long dirtyFlags;

	/**
	 * Passes seventeen as the slot count, the same number used for includedLayouts, so indices 0
	 * to 16 are valid.
	 */
	public VodCardBinding(final DataBindingComponent bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 is this card's full-rebind flag; the logo layout keeps its own flags and is
			// reset by its own invalidateAll().
			dirtyFlags = 2L;
		}
		actions.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 2L) != 0L) {
			final LiveAnalogClock localView = clock;
			ViewColorKt.applyClockColor(localView, localView.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			final BradatraTextView localView2 = title;
			ViewColorKt.applyBradatraTextColor(localView2, localView2.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			final BradatraTextView localView3 = subtitle;
			ViewColorKt.applyBradatraTextColor(localView3, localView3.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			// The corner radius comes from a dimension resource, not a string, so it is read with
			// getDimension() and yields pixels.
			final CardView localView4 = card;
			ViewColorKt.applyCardRadius(localView4, localView4.getResources().getDimension(
					StringResources.DimenRes.content_card_corner_radius));
			final BradatraTextView localView5 = timeText;
			ViewColorKt.applyBradatraTextColor(localView5, localView5.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			final ProgressBar localView6 = progress;
			ViewColorKt.applyProgressBarTint(localView6, localView6.getResources()
					.getString(StringResources.StringIds.primary_color));
			final BradatraTextView localView7 = durationText;
			ViewColorKt.applyBradatraTextColor(localView7, localView7.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			final ProgressBar localView8 = liveProgress;
			ViewColorKt.applyProgressBarTint(localView8, localView8.getResources()
					.getString(StringResources.StringIds.primary_color));
		}
		// Runs the included logo binding on every pass, after the theme work, whatever bits were
		// set here.
		ViewDataBinding.executeBindingsOn(actions);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending include keeps the card pending even when its own flag word is zero.
		if (actions.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public VodCardBinding(final DataBindingComponent bindingComponent, final View root,
	                      final Object[] objects) {
		super(bindingComponent, root, 1, (LiveAnalogClock) objects[7], (BradatraTextView) objects[8], (LinearLayout) objects[16], (BradatraTextView) objects[4], (CardView) objects[1], (CircleLogoLayoutLightBinding) objects[9], (BradatraTextView) objects[3], (ImageView) objects[11], (BradatraTextView) objects[12], (ProgressBar) objects[5], (LinearLayout) objects[15], (BradatraTextView) objects[6], (LockView) objects[14], (ImageView) objects[13], (ProgressBar) objects[2], (LinearLayout) objects[10], (LinearLayout) objects[0]);
		dirtyFlags = -1L;
		// Nine tags are cleared here, one for each tagged slot from 0 to 8 except the include;
		// slot 9 is the include and slots 10 to 16 were found by id.
		clock.setTag(null);
		title.setTag(null);
		subtitle.setTag(null);
		card.setTag(null);
		setContainedBinding(actions);
		timeText.setTag(null);
		progress.setTag(null);
		durationText.setTag(null);
		liveProgress.setTag(null);
		containerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldCount is 1, so localFieldId is 0 and the shift gives 1L << 0 = 1. That bit
		// marks the card pending, but executeBindings() repaints only on bit 2.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L << localFieldId;
			}
			return true;
		}
		return false;
	}
}
