/*
 * Holds typed references to a live-event detail screen: a clock; title, subtitle, time and
 * duration texts; a loading bar, a lock view, an overlay view and a recycler view; and their
 * container layouts. It has no nested bindings, flags or rebind code; those belong to a subclass
 * that supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockViewETS;

public abstract class LiveEventDetailBinding extends ViewDataBinding {
	public final LinearLayout contentLayout;
	public final FrameLayout container;
	public final BradatraTextView durationText;
	public final LinearLayout infoLayout;
	public final LiveAnalogClock liveClock;
	public final ProgressBar loadingBar;
	public final LockViewETS lockView;
	public final View overlayView;
	public final DesignedUIRecyclerView recyclerView;
	public final BradatraTextView subtitleText;
	public final BradatraTextView titleText;
	public final BradatraTextView timeText;
	/**
	 * Calls ViewDataBinding's constructor with the component, root and field count, then stores
	 * each view. The four BradatraTextView parameters are positional, so titleText, subtitleText,
	 * timeText and durationText must arrive in exactly this order.
	 */
	public LiveEventDetailBinding(final Object bindingComponent, final View root,
	                              final int localFieldCount,
	                              final LiveAnalogClock liveClock, final BradatraTextView titleText, final LinearLayout contentLayout, final DesignedUIRecyclerView recyclerView, final View overlayView, final BradatraTextView subtitleText, final ProgressBar loadingBar, final LinearLayout infoLayout, final BradatraTextView timeText, final BradatraTextView durationText, final LockViewETS lockView, final FrameLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.liveClock = liveClock;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
		this.overlayView = overlayView;
		this.subtitleText = subtitleText;
		this.loadingBar = loadingBar;
		this.infoLayout = infoLayout;
		this.timeText = timeText;
		this.durationText = durationText;
		this.lockView = lockView;
		this.container = container;
	}

}
