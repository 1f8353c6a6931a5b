/*
 * Binds the next-episode overlay. It maps eight views, hands six to NextEpisodeOverlayBinding and
 * keeps an outer card and a title text itself. One full rebind sets three text labels by key,
 * tints one text view's background with the primary color and sets the card field's corner radius
 * from a dimension resource. No variables or observed fields exist, so only invalidateAll()
 * schedules that work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class NextEpisodeOverlayBinding2 extends NextEpisodeOverlayBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		// Slots 5 to 7 are looked up by view id; slots 0 to 4 are found by binding tags.
		viewIds = new SparseIntArray();
		viewIds.put(AppResources.ViewIds.nextEpisodeOverlayPoster, 5);
		viewIds.put(AppResources.ViewIds.nextEpisodeOverlayPlay, 6);
		viewIds.put(AppResources.ViewIds.nextEpisodeOverlayEpisodeTitle, 7);
	}

	public final CardView cardView;
	public final BradatraTextView titleText;
	public long dirtyFlags;

	/**
	 * Eight slots cover the two views kept here and the six passed to the parent.
	 */
	public NextEpisodeOverlayBinding2(final DataBindingComponent bindingComponent,
	                                  final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 1L) != 0L) {
			ViewColorKt.applyBradatraTextLabel(titleText, "next_episode_overlay_title");
			ViewColorKt.applyBradatraTextLabel(title, "next_episode_overlay_cancel");
			ViewColorKt.applyBradatraTextLabel(durationText, "next_episode_overlay_offer");
			final BradatraTextView localView = durationText;
			ViewColorKt.applyBackgroundFilter(localView, localView.getResources()
					.getString(StringResources.StringIds.primary_color));
			final CardView localView2 = card;
			// getDimension() returns the radius in pixels as a float, already scaled for the
			// screen density.
			ViewColorKt.applyCardRadius(localView2, localView2.getResources().getDimension(
					StringResources.DimenRes.content_card_corner_radius));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public NextEpisodeOverlayBinding2(final DataBindingComponent bindingComponent,
	                                  final View root,
	                                  final Object[] objects) {
		super(bindingComponent, root, 0, (BradatraTextView) objects[4], (BradatraTextView) objects[7], (BradatraTextView) objects[3], (ImageView) objects[6], (ImageView) objects[5], (CardView) objects[2]);
		dirtyFlags = -1L;
		cardView = (CardView) objects[0];
		// Views looked up by id carry no binding tag, so tags are cleared only on the tagged
		// views.
		cardView.setTag(null);
		titleText = (BradatraTextView) objects[1];
		titleText.setTag(null);
		title.setTag(null);
		durationText.setTag(null);
		card.setTag(null);
		setRootTag(root);
		invalidateAll();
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
