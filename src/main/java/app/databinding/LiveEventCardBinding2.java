/*
 * Holds typed references to a live-event card's views, including a live clock, a lock view, a
 * progress bar and several text views. It also holds one nested binding, logoLayout, for a
 * circular logo. It keeps no flags and binds nothing itself; a subclass maps the layout and
 * implements the rebind methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

public abstract class LiveEventCardBinding2 extends ViewDataBinding {
	public final ImageView imageView;
	public final BradatraTextView metaText;
	public final LockView lockView;
	public final LiveAnalogClock liveClock;
	public final CardView cardView;
	public final ProgressBar progressBar;
	public final LinearLayout infoLayout;
	public final CircleLogoLayoutLightBinding logoLayout;
	public final BradatraTextView badgeText;
	public final BradatraTextView timeText;
	public final BradatraTextView subtitleText;
	public final LinearLayout contentLayout;
	public final BradatraTextView titleText;
	/**
	 * Forwards the first three arguments to ViewDataBinding and stores the rest in final fields.
	 * The view parameters follow neither the field order nor the screen order, and five of them
	 * are BradatraTextView, so a caller must follow this list exactly. A swap among titleText,
	 * subtitleText, metaText, timeText and badgeText compiles silently.
	 */
	public LiveEventCardBinding2(final Object bindingComponent, final View root,
	                             final int localFieldCount,
	                             final LiveAnalogClock liveClock, final BradatraTextView titleText, final LinearLayout contentLayout, final BradatraTextView subtitleText, final CardView cardView, final CircleLogoLayoutLightBinding logoLayout, final BradatraTextView metaText, final ProgressBar progressBar, final LinearLayout infoLayout, final BradatraTextView timeText, final LockView lockView, final ImageView imageView, final BradatraTextView badgeText) {
		super(bindingComponent, root, localFieldCount);
		this.liveClock = liveClock;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.subtitleText = subtitleText;
		this.cardView = cardView;
		this.logoLayout = logoLayout;
		this.metaText = metaText;
		this.progressBar = progressBar;
		this.infoLayout = infoLayout;
		this.timeText = timeText;
		this.lockView = lockView;
		this.imageView = imageView;
		this.badgeText = badgeText;
	}

}
