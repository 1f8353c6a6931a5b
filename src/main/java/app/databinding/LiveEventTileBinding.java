/*
 * Concrete binding for a live event tile. It maps thirteen slots of an inflated tree onto its
 * superclass's views, with a LinearLayout root kept in its own field. On a full invalidation it
 * styles the clock, title, loading bar, time label and duration from string resources. mDirtyFlags
 * holds the single 0x1 flag shared by invalidateAll, executeBindings and hasPendingBindings. There
 * are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockViewETS;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class LiveEventTileBinding extends LiveEventDetailBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		// Slots 6 to 12 come from view ids; slots 0 to 5 are found by tags, which the constructor
		// clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.imageOverlay, 6);
		sViewsWithIds.put(ViewIds.liveEventIcon, 7);
		sViewsWithIds.put(ViewIds.airingTimeContainer, 8);
		sViewsWithIds.put(ViewIds.metadataContainer, 9);
		sViewsWithIds.put(ViewIds.contentContainer, 10);
		sViewsWithIds.put(ViewIds.lockView, 11);
		sViewsWithIds.put(ViewIds.liveEventProgressContainer, 12);
	}
	@NonNull
	public final LinearLayout rootLayout;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public LiveEventTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Thirteen slots; index 0 is the root layout assigned after the super call.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
	}
	public LiveEventTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[6] is passed as a plain View, so any view type in that slot satisfies the cast.
		super(bindingComponent, root, 0
			, (LiveAnalogClock) bindings[2]
			, (BradatraTextView) bindings[3]
			, (LinearLayout) bindings[8]
			, (DesignedUIRecyclerView) bindings[10]
			, (View) bindings[6]
			, (BradatraTextView) bindings[7]
			, (ProgressBar) bindings[5]
			, (LinearLayout) bindings[12]
			, (BradatraTextView) bindings[1]
			, (BradatraTextView) bindings[4]
			, (LockViewETS) bindings[11]
			, (FrameLayout) bindings[9]
			);
		this.liveClock.setTag(null);
		this.titleText.setTag(null);
		this.loadingBar.setTag(null);
		this.timeText.setTag(null);
		this.durationText.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets 0x1 and requests a rebind, so styling is applied on the first pass.
		this.invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps a concurrent invalidateAll from being lost; it
		// sets 0x1 again for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
				ViewColorKt.applyClockColor(this.liveClock, this.liveClock.getResources().getString(StringIds.secondary_tint_0_color));
				ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.secondary_tint_0_color));
				ViewColorKt.applyProgressBarTint(this.loadingBar, this.loadingBar.getResources().getString(StringIds.primary_color));
				// timeText gets both a fixed label key and a background colour here, so anything
				// else that sets its text is overwritten whenever this block runs.
				ViewColorKt.applyBradatraTextLabel(this.timeText, "live");
				ViewColorKt.applyBackgroundColor(this.timeText, this.timeText.getResources().getString(StringIds.primary_color));
				ViewColorKt.applyBradatraTextColor(this.durationText, this.durationText.getResources().getString(StringIds.secondary_tint_1_color));
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields exist, so every change callback is reported as not handled.
		return false;
	}
}
