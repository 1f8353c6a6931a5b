/*
 * Binds the rows of a featured block, each showing one viewable from the collection block's edges
 * with a header image, live badges and, when the block has a UI config, a tinted overlay and a
 * nested list of designed metadata. onCreateViewHolder inflates a row and adds a touch listener
 * that stops the carousel timer. bindFeaturedItem resets the recycled row, dispatches on the
 * viewable's type to a bind method, and that method loads the header image through
 * loadHeaderImage. The image loader is handed a PaletteLoadCallback that later tints the row's
 * background and gradient. The carousel timer is shared state, set from outside through
 * setCarouselTimer and cleared by any row touch.
 */
package com.bradatra.android.mamo.ui.contentlist.featured;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collectionui.CollectionAdapter;
import collectionui.ColorParser;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI;
import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject;
import com.bradatra.android.mamo.api.model.collectionUI.ScreenStyle;
import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.purchase.views.LockViewETS;

import app.databinding.DividerBinding;

import app.details.DetailsMapper;

import common.DisplayUtils;

import androidx.core.content.ContextCompat;

import app.extensions.LoggingExtensions;
import app.extensions.ViewExtensionsKt;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Timer;

import app.liveevent.LiveEventViews;

import app.di.AppDimens;
import app.di.ColorRes;
import app.di.LayoutIds;

import kotlin.jvm.functions.Function1;

import ui.startpage.BaseCollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.AppContextKt;
import app.ui.util.PlayableKinds;

public final class FeaturedItemAdapter extends BaseCollectionAdapter {

	/**
	 * Timer that advances the carousel; null when none was set or after a touch stopped it. A
	 * cancelled Timer cannot be restarted, so a new one must be passed to setCarouselTimer.
	 */
	public Timer carouselTimer;

	public FeaturedItemAdapter(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
		super(collectionBlockInterface);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
		bindFeaturedItem((FeaturedItemAdapter.ViewHolder) holder, position);
	}

	/**
	 * Rows are recycled, so every view a bind branch may show or tint is first reset, and the edge
	 * is read by the bound position.
	 */
	public void bindFeaturedItem(final FeaturedItemAdapter.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		resetViewHolder(holder);
		ViewableEdge item = null;
		ViewableInterface node = null;
		// Position indexes straight into the edges; getItemCount limits positions to the edge
		// count for carousels and to 0 otherwise, so get stays in range while the list is
		// unchanged.
		List edges = getCollectionBlock().getViewables().getEdges();
		if (edges != null) {
			item = (ViewableEdge) edges.get(position);
		}

		if (item != null) {
			node = item.getNode();
		}

		// A null edges list, edge or node leaves the row in its reset state, with only a debug
		// log.
		if (node == null) {
			Log.d("FeaturedItemAdapter", "viewable is null, position is" + position);
		} else {
			final ViewableInterface viewable = node;
			// The click captures the bound viewable rather than the position, so it opens the item
			// shown even if positions later shift.
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View it) {
					View itemView = holder.itemView;
					Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
					FeaturedItemAdapter.this.openViewable(itemView, viewable);
				}
			});
			// Each branch binds the header image, then, when the playable kind is LIVE_EVENT, lets
			// LiveEventViews show the icon, airing time and progress views that resetViewHolder
			// hid.
			if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
				bindMovie(holder, (ViewableInterface.VideoViewable.Movie) viewable);
				if (PlayableKinds.getViewablePlayableKind((ViewableInterface.VideoViewable) viewable) == PlayableKind.LIVE_EVENT) {
					LiveEventViews event = LiveEventViews.INSTANCE;
					TextView liveEventIcon = holder.getLiveEventIcon();
					LinearLayout airingTimeContainer = holder.getAiringTimeContainer();
					Playable playable = ((ViewableInterface.VideoViewable.Movie) viewable).getDefaultPlayable();
					// The mask 16 sets bit 4, so the fifth argument, the false, is ignored and
					// that parameter takes its default value.
					LiveEventViews.bindLiveEventIcon$default(event, liveEventIcon, airingTimeContainer, playable, holder.getLiveEventProgressContainer(), false, 16, null);
				}
			} else if (viewable instanceof ViewableInterface.Show) {
				bindShow(holder, (ViewableInterface.Show) viewable);
				ViewableInterface.VideoViewable.Episode selectedEpisode = ((ViewableInterface.Show) viewable).getSelectedEpisode();
				// The show's selected episode decides the live state; with no selected episode the
				// kind is null, which never equals LIVE_EVENT, so no live views are shown.
				if ((selectedEpisode != null ? PlayableKinds.getViewablePlayableKind(selectedEpisode) : null) == PlayableKind.LIVE_EVENT) {
					LiveEventViews event = LiveEventViews.INSTANCE;
					TextView liveEventIcon = holder.getLiveEventIcon();
					LinearLayout airingTimeContainer = holder.getAiringTimeContainer();
					ViewableInterface.VideoViewable.Episode episode = ((ViewableInterface.Show) viewable).getSelectedEpisode();
					Playable playable = null;
					if (episode != null) {
						playable = episode.getDefaultPlayable();
					}

					LiveEventViews.bindLiveEventIcon$default(event, liveEventIcon, airingTimeContainer, playable, holder.getLiveEventProgressContainer(), false, 16, null);
				}
			} else if (viewable instanceof ViewableInterface.Channel) {
				bindChannel(holder, (ViewableInterface.Channel) viewable);
				if (PlayableKinds.getChannelPlayableKind((ViewableInterface.Channel) viewable) == PlayableKind.LIVE_EVENT) {
					// bindChannel always shows the live TV label; a live event channel hides it
					// again so only the live event views appear.
					ViewExtensionsKt.setVisibleOrGone(holder.getLiveTv(), false);
					LiveEventViews event = LiveEventViews.INSTANCE;
					TextView liveEventIcon = holder.getLiveEventIcon();
					LinearLayout airingTimeContainer = holder.getAiringTimeContainer();
					Playable playable = ((ViewableInterface.Channel) viewable).getPlayable();
					LiveEventViews.bindLiveEventIcon$default(event, liveEventIcon, airingTimeContainer, playable, holder.getLiveEventProgressContainer(), false, 16, null);
				}
			} else if (viewable instanceof ViewableInterface.VideoViewable.Episode) {
				bindEpisode(holder, (ViewableInterface.VideoViewable.Episode) viewable);
				if (PlayableKinds.getViewablePlayableKind((ViewableInterface.VideoViewable) viewable) == PlayableKind.LIVE_EVENT) {
					LiveEventViews event = LiveEventViews.INSTANCE;
					TextView liveEventIcon = holder.getLiveEventIcon();
					LinearLayout airingTimeContainer = holder.getAiringTimeContainer();
					Playable playable = ((ViewableInterface.VideoViewable.Episode) viewable).getDefaultPlayable();
					LiveEventViews.bindLiveEventIcon$default(event, liveEventIcon, airingTimeContainer, playable, holder.getLiveEventProgressContainer(), false, 16, null);
				}
			} else if (viewable instanceof ViewableInterface.VideoViewable.Program) {
				bindProgram(holder, (ViewableInterface.VideoViewable.Program) viewable);
				if (PlayableKinds.getViewablePlayableKind((ViewableInterface.VideoViewable) viewable) == PlayableKind.LIVE_EVENT) {
					LiveEventViews event = LiveEventViews.INSTANCE;
					TextView liveEventIcon = holder.getLiveEventIcon();
					LinearLayout airingTimeContainer = holder.getAiringTimeContainer();
					Playable playable = ((ViewableInterface.VideoViewable.Program) viewable).getDefaultPlayable();
					LiveEventViews.bindLiveEventIcon$default(event, liveEventIcon, airingTimeContainer, playable, holder.getLiveEventProgressContainer(), false, 16, null);
				}
			} else {
				// Unknown types return here, before the overlay and metadata config is applied, so
				// such a row keeps only its reset views.
				LoggingExtensions.logDebug(holder, holder + " received an unexpected item: " + viewable);
				return;
			}

			// The UI config is optional; without it the row shows only the image and live views.
			CollectionUI config = getCollectionBlock().featuredItemUIConfig;
			if (config != null) {
				String hexColor = config.getCollectionLayoverColor();
				if (hexColor != null) {
					Number color = ColorParser.parseColor(hexColor);
					if (color != null) {
						int colorValue = color.intValue();
						Number opacity = config.getCollectionLayoverOpacity();
						// Opacity is a percentage scaled to an alpha byte: 50 gives 50 / 100 * 255
						// = 127.5, cut to 127, and since opacity is truncated to an int first,
						// 50.9 gives 127 too. ColorUtils.setAlphaComponent rejects alpha outside 0
						// to 255, so opacity must lie in 0 to 100.
						colorValue = opacity != null ? ColorUtils.setAlphaComponent(colorValue, (int) (opacity.intValue() / 100.0D * 255.0D)) : colorValue;
						holder.getImageOverlay().setBackgroundColor(colorValue);
					}
				}

				DesignedUIRecyclerView contentContainer = holder.getContentContainer();
				ScreenStyle screenStyle;
				List<LayoutObject> layoutObjects;
				Context context = contentContainer.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				// Tablets use the medium screen style and phones the small one; a missing style
				// yields null layout objects.
				if (AppContextKt.isTablet(context)) {
					screenStyle = config.getMediumScreenStyle();
					if (screenStyle != null) {
						layoutObjects = screenStyle.getLayoutObjects();
					} else {
						layoutObjects = null;
					}
				} else {
					screenStyle = config.getSmallScreenStyle();
					if (screenStyle != null) {
						layoutObjects = screenStyle.getLayoutObjects();
					} else {
						layoutObjects = null;
					}
				}

				Collection layoutCollection = (Collection) layoutObjects;
				// Null or empty layout objects skip the nested list, leaving the container's
				// adapter and the metadata container's visibility untouched by this bind.
				if (layoutCollection != null && !layoutCollection.isEmpty()) {
					// The nested list refuses scrolling in both directions and predictive item
					// animations, so it never scrolls inside the row.
					contentContainer.setLayoutManager(new LinearLayoutManager(contentContainer.getContext()) {

						@Override
						public boolean canScrollHorizontally() {
							return false;
						}

						@Override
						public boolean canScrollVertically() {
							return false;
						}

						@Override
						public boolean supportsPredictiveItemAnimations() {
							return false;
						}

					});
					Context adapterContext = contentContainer.getContext();
					Intrinsics.checkNotNullExpressionValue(adapterContext, "getContext(...)");
					// A new adapter is built on every bind, from the chosen layout objects and the
					// bound viewable.
					contentContainer.setAdapter(new CollectionAdapter(adapterContext, layoutObjects, viewable, false, false, false));
					ViewExtensionsKt.setVisibleOrGone(holder.getMetadataContainer(), true);
					String metadataColor = config.getMetadataContainerColor();
					if (metadataColor != null) {
						Number parsedColor = ColorParser.parseColor(metadataColor);
						if (parsedColor != null) {
							int metadataColorValue = parsedColor.intValue();
							Number metadataOpacity = config.getMetadataContainerOpacity();
							// Same percentage-to-alpha scaling as the overlay color above, for
							// example opacity 100 gives alpha 255.
							metadataColorValue = metadataOpacity != null ? ColorUtils.setAlphaComponent(metadataColorValue, (int) (metadataOpacity.intValue() / 100.0D * 255.0D)) : metadataColorValue;
							holder.getMetadataContainer().setBackgroundColor(metadataColorValue);
						}
					}
				}
			}

		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The row layout's binding is a DividerBinding, from which the ViewHolder takes all of its
		// views.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_featured_item, parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		ViewHolder viewHolder = new ViewHolder((DividerBinding) binding);
		// Any touch on any row stops the auto-advancing carousel until a new timer is set.
		viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Timer timer = carouselTimer;
				if (timer != null) {
					if (timer != null) {
						timer.cancel();
					}

					carouselTimer = null;
				}

				// Returning false leaves the touch unconsumed, so the click listener set in
				// bindFeaturedItem still fires.
				return false;
			}
		});
		return viewHolder;
	}

	/**
	 * Undoes what any bind branch or the palette callback may set on a recycled row: the image,
	 * live labels, live event views, palette colors and the overlay and metadata backgrounds. The
	 * background falls back to the gradient_dark color and the gradient is removed.
	 */
	public final void resetViewHolder(FeaturedItemAdapter.ViewHolder holder) {
		holder.getFeaturedImage().setImageBitmap(null);
		ViewExtensionsKt.setVisibleOrGone(holder.getLiveTv(), false);
		ViewExtensionsKt.setVisibleOrGone(holder.getLiveTvText(), false);
		ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventIcon(), false);
		View backgroundView = holder.getBackgroundView();
		if (backgroundView != null) {
			backgroundView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ColorRes.gradient_dark));
		}

		View gradientView = holder.getGradientView();
		if (gradientView != null) {
			gradientView.setBackground(null);
		}

		ViewExtensionsKt.setVisibleOrGone(holder.getAiringTimeContainer(), false);
		ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventProgressContainer(), false);
		holder.getImageOverlay().setBackground(null);
		holder.getMetadataContainer().setBackground(null);
	}

	@Override
	public int getItemCount() {
		// Only a block whose type name is exactly FeaturedCarouselCollection lists all its edges;
		// any other type shows at most one.
		boolean isCollectionCarouselItem = Intrinsics.areEqual(getCollectionBlock().getTypeName(), "FeaturedCarouselCollection");
		int count = 0;
		if (isCollectionCarouselItem) {
			List<ViewableEdge> edges = getCollectionBlock().getViewables().getEdges();
			if (edges != null) {
				count = edges.size();
			}
		} else {
			// Non-carousel collections show only their first item
			List<ViewableEdge> edges = getCollectionBlock().getViewables().getEdges();
			// The count is 1 only when the first edge exists and is not null; an empty list or a
			// null first edge gives 0.
			if (edges != null && (ViewableEdge) CollectionsKt.firstOrNull(edges) != null) {
				count = 1;
			}
		}

		return count;
	}

	public final void bindHeaderImage(FeaturedItemAdapter.ViewHolder holder, String imageUrl,
	                             boolean hasEntitlement) {
		// A null URL leaves the featured image cleared by resetViewHolder; no fallback image is
		// loaded.
		if (imageUrl != null) {
			loadHeaderImage(imageUrl, holder);
		}

	}

	public final void bindMovie(FeaturedItemAdapter.ViewHolder holder, ViewableInterface.VideoViewable.Movie movie) {
		bindHeaderImage(holder, movie.getHeaderImage(), ModelExtensionsKt.hasEntitlement(movie));
	}

	public final void bindShow(FeaturedItemAdapter.ViewHolder holder, ViewableInterface.Show show) {
		bindHeaderImage(holder, show.getHeaderImage(), ModelExtensionsKt.hasEntitlement(show));
	}

	public final void bindProgram(FeaturedItemAdapter.ViewHolder holder, ViewableInterface.VideoViewable.Program program) {
		bindHeaderImage(holder, program.getHeaderImage(), ModelExtensionsKt.hasEntitlement(program));
	}

	public final void bindEpisode(FeaturedItemAdapter.ViewHolder holder, ViewableInterface.VideoViewable.Episode episode) {
		String headerImage = episode.getHeaderImage();
		String headerImageUrl = headerImage;
		// An episode with a null or empty header image falls back to its show's header image; with
		// no show the URL stays null and no image is loaded.
		if (headerImage == null || headerImage.length() == 0) {
			ViewableInterface.Show show = episode.getShow();
			headerImageUrl = show != null ? show.getHeaderImage() : null;
		}

		bindHeaderImage(holder, headerImageUrl, ModelExtensionsKt.hasEntitlement(episode));
	}

	public final void bindChannel(FeaturedItemAdapter.ViewHolder holder, ViewableInterface.Channel channel) {
		// The live TV label is shown for every channel; the broadcast image and time text appear
		// only when the live broadcasts list has a non-null first entry.
		ViewExtensionsKt.setVisibleOrGone(holder.getLiveTv(), true);
		List broadcasts = channel.getBroadcastsFromLive();
		if (broadcasts != null && (Broadcast) CollectionsKt.firstOrNull((List<Broadcast>)broadcasts) != null) {
			// The first broadcast from live supplies both the sixteen-nine header image and the
			// start and stop times formatted into the time range text.
			Broadcast broadcast = (Broadcast) CollectionsKt.firstOrNull((List<Broadcast>)broadcasts);
			String sixteenNineImage = broadcast.getSixteenNineImage();
			if (sixteenNineImage != null) {
				loadHeaderImage(sixteenNineImage, holder);
			}

			ViewExtensionsKt.setVisibleOrGone(holder.getLiveTvText(), true);
			TextView liveTvText = holder.getLiveTvText();
			DetailsMapper time = DetailsMapper.INSTANCE;
			Context context = holder.itemView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			liveTvText.setText((CharSequence)time.formatTimeRange(context, broadcast.getStart(), broadcast.getStop()));
		}

	}

	public final void loadHeaderImage(String imageUrl, final ViewHolder holder) {
		ImageView imageView = holder.getFeaturedImage();
		// The callback receives the loaded drawable and, in landscape, derives the row's palette
		// colors from it.
		Function1 onDrawableLoaded = new PaletteLoadCallback(imageView, holder);
		Resources resources = imageView.getContext().getResources();
		Configuration configuration = resources.getConfiguration();
		int width;
		// Landscape rows use a fixed featured width from resources, portrait rows span the full
		// screen width, and both use the same fixed featured height.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = ViewExtensionsKt.getDimensionPixelSize(imageView, AppDimens.start_page_featured_width);
		} else {
			width = DisplayUtils.screenWidth(imageView.getContext());
		}

		int height = ViewExtensionsKt.getDimensionPixelSize(imageView, AppDimens.start_page_featured_height);
		ViewExtensionsKt.loadImageWithOptions(imageView, imageUrl, true, width, height, null, (Function1) onDrawableLoaded);

	}


	/**
	 * Holds the row's views, looked up once from the binding. Field names follow their role in
	 * this adapter rather than the binding's view names: liveTv is the time text, liveTvText the
	 * duration text, liveEventIcon the subtitle text, and airingTimeContainer and
	 * liveEventProgressContainer are the content and info layouts.
	 */
	public static final class ViewHolder extends RecyclerView.ViewHolder {
		public final ImageView featuredImage;
		public final TextView liveEventIcon;
		public final TextView liveTv;
		public final TextView liveTvText;
		public final DesignedUIRecyclerView contentContainer;
		public final LockView lockView;
		public final LinearLayout airingTimeContainer;
		public final LinearLayout liveEventProgressContainer;
		public final FrameLayout metadataContainer;
		/**
		 * backgroundView and gradientView are taken from the binding without a null check, and
		 * resetViewHolder and the palette callback test them for null before use.
		 */
		public final View backgroundView;
		public final View gradientView;
		public final View imageOverlay;

		public ViewHolder(DividerBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			ImageView featuredIv = binding.featuredIv;
			Intrinsics.checkNotNullExpressionValue(featuredIv, "featuredIv");
			this.featuredImage = featuredIv;
			BradatraTextView textView = binding.itemContent.timeText;
			Intrinsics.checkNotNullExpressionValue(textView, "liveTv");
			this.liveTv = textView;
			textView = binding.itemContent.durationText;
			Intrinsics.checkNotNullExpressionValue(textView, "liveTvText");
			this.liveTvText = textView;
			textView = binding.itemContent.subtitleText;
			Intrinsics.checkNotNullExpressionValue(textView, "liveEventIcon");
			this.liveEventIcon = textView;
			this.backgroundView = binding.backgroundView;
			this.gradientView = binding.gradientView;
			LockViewETS lockViewEts = binding.itemContent.lockView;
			Intrinsics.checkNotNullExpressionValue(lockViewEts, "lockView");
			this.lockView = (LockView) lockViewEts;
			LinearLayout layout = binding.itemContent.contentLayout;
			Intrinsics.checkNotNullExpressionValue(layout, "airingTimeContainer");
			this.airingTimeContainer = layout;
			layout = binding.itemContent.infoLayout;
			Intrinsics.checkNotNullExpressionValue(layout, "liveEventProgressContainer");
			this.liveEventProgressContainer = layout;
			View overlay = binding.itemContent.overlayView;
			Intrinsics.checkNotNullExpressionValue(overlay, "imageOverlay");
			this.imageOverlay = overlay;
			DesignedUIRecyclerView recyclerView = binding.itemContent.recyclerView;
			Intrinsics.checkNotNullExpressionValue(recyclerView, "contentContainer");
			this.contentContainer = recyclerView;
			FrameLayout frameLayout = binding.itemContent.container;
			Intrinsics.checkNotNullExpressionValue(frameLayout, "metadataContainer");
			this.metadataContainer = frameLayout;
		}

		public final ImageView getFeaturedImage() {
			return this.featuredImage;
		}

		public final TextView getLiveEventIcon() {
			return this.liveEventIcon;
		}

		public final TextView getLiveTv() {
			return this.liveTv;
		}

		public final TextView getLiveTvText() {
			return this.liveTvText;
		}

		public final DesignedUIRecyclerView getContentContainer() {
			return this.contentContainer;
		}

		public final LinearLayout getAiringTimeContainer() {
			return this.airingTimeContainer;
		}

		public final LinearLayout getLiveEventProgressContainer() {
			return this.liveEventProgressContainer;
		}

		public final FrameLayout getMetadataContainer() {
			return this.metadataContainer;
		}

		public final View getBackgroundView() {
			return this.backgroundView;
		}

		public final View getGradientView() {
			return this.gradientView;
		}

		public final View getImageOverlay() {
			return this.imageOverlay;
		}
	}

	/**
	 * Stores the timer that the next row touch will cancel.
	 */
	public final void setCarouselTimer(Timer timer) {
		this.carouselTimer = timer;
	}

}
