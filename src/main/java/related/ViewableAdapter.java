/*
 * Binds a list of viewables into cards of one layout, with the card size, image source, title and
 * click target chosen by a single ThumbnailType. bindItem first hides the live-event views that a
 * recycled holder may still show. It then either fills a poster card (no text) or a 16:9 card
 * (title and availability), and in both cases binds the channel logo and the live-event badge from
 * the item's playable. The view holder caches the binding's views and the card's original
 * background and elevation, which the 16:9 path restores. startAutoRefresh and stopAutoRefresh
 * share one subscription that schedules a single delayed notifyDataSetChanged when the list holds
 * a live event.
 */
package related;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LiveEventContentBinding;
import app.di.AppDimens;
import app.di.LayoutIds;
import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.liveevent.LiveEventViews;
import app.ui.binding.ConfigProvider;
import app.ui.util.PlayableKinds;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ThumbnailType;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import rx.Observable;
import rx.Subscription;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a row of viewables. The size of each item is defined by the specified thumbnail type.
 */
public final class ViewableAdapter extends RecyclerView.Adapter<ViewableAdapter.ViewableViewHolder> {

    /**
     * Positions index straight into this list, and getItemCount returns its size. The constructor
     * stores the caller's list as it is.
     */
    public final List<ViewableInterface> viewables;

    /**
     * Chooses the card layout in bindItem. Only POSTER and SIXTEEN_NINE bind content; any other
     * type leaves a holder with its live-event views hidden and everything else as last bound.
     */
    public final ThumbnailType thumbnailType;

    /**
     * Pending delayed refresh; startAutoRefresh replaces it and stopAutoRefresh cancels it.
     */
    public Subscription subscription;

    public ViewableAdapter(
            final List<ViewableInterface> viewables,
            final ThumbnailType thumbnailType
    ) {
        Intrinsics.checkNotNullParameter(viewables, "viewables");
        Intrinsics.checkNotNullParameter(thumbnailType, "thumbnailType");

        this.viewables = viewables;
        this.thumbnailType = thumbnailType;
    }

    @Override
    public ViewableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Every holder uses the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        final ViewDataBinding bind = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.row_related_content_poster_item,
                parent,
                false
        );

        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        // The cast requires the inflated layout's binding class to be LiveEventContentBinding,
        // otherwise it throws ClassCastException.
        return new ViewableViewHolder((LiveEventContentBinding) bind);
    }

    @Override
    public void onBindViewHolder(ViewableViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Cancels any earlier timer first, so at most one refresh is pending per adapter.
     */
    public final void startAutoRefresh() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }

        // The row is refreshed after a delay only if it holds a live event.
        final Iterator<ViewableInterface> it = this.viewables.iterator();
        ViewableInterface refreshingViewable = null;
        while (it.hasNext()) {
            // The list is checked in order and the loop stops at the first live event. A video
            // viewable is checked with getViewablePlayableKind and a channel with
            // getChannelPlayableKind; any other type never starts a refresh.
            final ViewableInterface viewable = it.next();
            final PlayableKind videoKind = viewable instanceof ViewableInterface.VideoViewable
                    ? PlayableKinds.getViewablePlayableKind((ViewableInterface.VideoViewable) viewable)
                    : null;
            boolean isLiveEvent = videoKind == PlayableKind.LIVE_EVENT;
            if (!isLiveEvent) {
                final ViewableInterface.Channel channel = viewable instanceof ViewableInterface.Channel
                        ? (ViewableInterface.Channel) viewable
                        : null;
                isLiveEvent = channel != null
                        && PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE_EVENT;
            }
            if (isLiveEvent) {
                refreshingViewable = viewable;
                break;
            }
        }

        if (refreshingViewable != null) {
            // timer emits once after 10000 ms, so each call yields a single refresh rather than a
            // repeating one. The wait runs on the computation scheduler and the emission arrives
            // on the main thread, where notifyDataSetChanged must run.
            final Observable<Long> handler = Observable
                    .timer(10000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

            final Function1 onTick = tick -> {
                notifyDataSetChanged();
                return Unit.INSTANCE;
            };

            // Stored so that stopAutoRefresh or the next startAutoRefresh can cancel it before it
            // fires.
            this.subscription = handler.subscribe(v -> dispatchTick(onTick, v));
        }
    }

    /**
     * Cancels a pending refresh; does nothing before the first startAutoRefresh.
     */
    public final void stopAutoRefresh() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * The same holder can be reused for any item, so every view that an item type may change is
     * set in each branch or reset before the switch.
     */
    public void bindItem(final ViewableViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ViewableInterface item = this.viewables.get(position);
        // A recycled holder hides the last item's live-event views; only a live event shows them.
        ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventIcon(), false);
        ViewExtensionsKt.setVisibleOrGone(holder.getAiringTimeContainer(), false);
        ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventProgress(), false);

        switch (this.thumbnailType) {
            case POSTER:
                // The row height comes from the start_vod dimensions and is written into the item
                // view's existing layout params, so those params must already exist when binding.
                View itemView = holder.itemView;

                itemView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_row_height);
                int heightDpValue = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_item_height);
                int widthDpValue = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_item_width);

                // The card gets fresh LinearLayout params of the poster width and height on every
                // bind, replacing whatever a previous item set.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthDpValue, heightDpValue);
                holder.getCardView().setLayoutParams(params);

                holder.itemView.setOnClickListener(v -> onPosterClick(holder, item, v));
                // With a poster URL, the card background and image background turn transparent and
                // the elevation drops to zero, so only the loaded image shows. The dimension
                // resource ids, not pixel values, are passed to the loader.
                if (!TextUtils.isEmpty(ModelExtensionsKt.getPosterImage(item))) {
                    holder.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
                    holder.getCardView().setCardElevation(0);
                    holder.getItemImage().setBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
                    ViewExtensionsKt.loadImageWithPlaceholder(
                        holder.getItemImage(),
                        ModelExtensionsKt.getPosterImage(item),
                        AppDimens.start_vod_item_width,
                        AppDimens.start_vod_item_height,
                        false,
                        null
                    );
                } else {
                    // Without a poster URL, the image background takes the placeholder colour from
                    // ConfigProvider.
                    final ImageView image = holder.getItemImage();
                    final Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    final int color = ConfigProvider.get(context).getPlaceholderColor();
                    image.setBackgroundColor(color);
                }
                if (item instanceof ViewableInterface.VideoViewable) {
                    ViewableInterface.VideoViewable videoViewable = (ViewableInterface.VideoViewable) item;

                    // LogoImageCallback receives a logo URL from bindChannelLogo and loads it into
                    // the channel logo view.
                    ModelExtensionsKt.bindChannelLogo(
                            videoViewable,
                            holder.getOverlay(),
                            new LogoImageCallback(holder)
                    );
                    // The live-event badge comes from the default playable of a video, the
                    // playable of a channel, or the default playable of a show's selected episode,
                    // which is null when no episode is selected. Other item types keep the hidden
                    // state from the top of bindItem.
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            videoViewable.getDefaultPlayable(),
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                } else if (item instanceof ViewableInterface.Channel) {
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            ((ViewableInterface.Channel) item).getPlayable(),
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                } else if (item instanceof ViewableInterface.Show) {
                    final ViewableInterface.VideoViewable.Episode selectedEpisode =
                            ((ViewableInterface.Show) item).getSelectedEpisode();
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            selectedEpisode != null ? selectedEpisode.getDefaultPlayable() : null,
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                }
                // Poster cards never show a title or availability text.
                ViewExtensionsKt.setVisibleOrGone(holder.getAvailabilityText(), false);
                ViewExtensionsKt.setVisibleOrGone(holder.getTitleView(), false);
                break;

            case SIXTEEN_NINE:
                // The card size is read from the start_sixteennine dimensions, and the row height
                // is again written into the existing layout params.
                itemView = holder.itemView;

                heightDpValue = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_height);
                widthDpValue = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_width);

                itemView.getLayoutParams().height = itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_row_height);

                params = new LinearLayout.LayoutParams(widthDpValue, heightDpValue);
                holder.getCardView().setLayoutParams(params);

                holder.itemView.setOnClickListener(v -> onSixteenNineClick(holder, item, v));

                // The 16:9 card uses getHeaderImage2 rather than the poster image, with the same
                // transparent styling when a URL exists.
                if (!TextUtils.isEmpty(ModelExtensionsKt.getHeaderImage2(item))) {
                    holder.getCardView().setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
                    holder.getCardView().setCardElevation(0);
                    holder.getItemImage().setBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
                    ViewExtensionsKt.loadImageWithPlaceholder(holder.getItemImage(), ModelExtensionsKt.getHeaderImage2(item), AppDimens.start_sixteennine_item_width, AppDimens.start_sixteennine_item_height, false, null);
                } else {
                    // Restores the background and elevation captured in the holder constructor,
                    // because a recycled holder may still be transparent and flat from an item
                    // with an image. The drawable is cleared so that the previous item's picture
                    // does not stay visible.
                    holder.getCardView().setCardBackgroundColor(holder.defaultCardBackground);
                    holder.getCardView().setCardElevation(holder.defaultCardElevation);
                    holder.getItemImage().setImageDrawable(null);
                    final ImageView image = holder.getItemImage();
                    final Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    final int color = ConfigProvider.get(context).getPlaceholderColor();
                    image.setBackgroundColor(color);
                }

                // The title is always shown on 16:9 cards, so it must be made visible again after
                // poster binds on other holders.
                ViewExtensionsKt.setVisibleOrGone(holder.getTitleView(), true);

                if (item instanceof ViewableInterface.VideoViewable.Episode) {
                    // For episodes, the season and episode label and the title are passed in that
                    // order to joinNonBlank with the separator " | "; all other items show the
                    // plain title.
                    holder.getTitleView().setText(
                            AndroidExtensionsKt.joinNonBlank(
                                    kotlin.collections.CollectionsKt.listOf(new String[]{
                                            ModelExtensionsKt.getSeasonEpisodeLabel(
                                                    ((ViewableInterface.VideoViewable.Episode) item),
                                                    itemView.getContext()
                                            ),
                                            item.getTitle()
                                    }),
                                    " | "
                            )
                    );
                } else {
                    holder.getTitleView().setText(item.getTitle());
                }

                // Hidden first; only the video branch below can set it again.
                ViewExtensionsKt.setVisibleOrGone(holder.getAvailabilityText(), false);
                if (item instanceof ViewableInterface.VideoViewable) {
                    ViewableInterface.VideoViewable videoViewable = (ViewableInterface.VideoViewable) item;

                    // PosterImageCallback also loads into the channel logo view at the small logo
                    // size.
                    ModelExtensionsKt.bindChannelLogo(
                            videoViewable,
                            holder.getOverlay(),
                            new PosterImageCallback(holder)
                    );
                    final Playable defaultPlayable = videoViewable.getDefaultPlayable();
                    String availability = null;
                    if (defaultPlayable != null) {
                        final Context context = holder.itemView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // The availability text comes from the default playable; when there is
                        // none, setTextOrHide receives null.
                        availability = ModelExtensionsKt.getCatchupAvailabilityText(defaultPlayable, context);
                    }
                    ViewExtensionsKt.setTextOrHide(
                            holder.getAvailabilityText(),
                            availability
                    );
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            videoViewable.getDefaultPlayable(),
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                } else if (item instanceof ViewableInterface.Channel) {
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            ((ViewableInterface.Channel) item).getPlayable(),
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                } else if (item instanceof ViewableInterface.Show) {
                    final ViewableInterface.VideoViewable.Episode selectedEpisode =
                            ((ViewableInterface.Show) item).getSelectedEpisode();
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            selectedEpisode != null ? selectedEpisode.getDefaultPlayable() : null,
                            holder.getLiveEventProgress(),
                            false,
                            16,
                            null
                    );
                }
                break;

            // Unhandled thumbnail types only get the reset done before the switch.
            default:
                break;
        }
    }

    /**
     * Forwards the timer value to onTick, which ignores it and only refreshes the adapter.
     */
    private static final void dispatchTick(final Function1 tmp0, final Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Both click handlers do the same thing: they open the item that was captured when the holder
     * was bound.
     */
    static public final void onPosterClick(ViewableViewHolder $holder, ViewableInterface $item, View it) {
        Intrinsics.checkNotNullParameter($holder, "$this_apply");
        Intrinsics.checkNotNullParameter($item, "$item");
        $holder.openViewable($item);
    }


    static public final void onSixteenNineClick(ViewableViewHolder $holder, ViewableInterface $item, View it) {
        Intrinsics.checkNotNullParameter($holder, "$this_apply");
        Intrinsics.checkNotNullParameter($item, "$item");
        $holder.openViewable($item);
    }

    @Override
    public int getItemCount() {
        return this.viewables.size();
    }

    /**
     * Caches the binding's views once per holder, so bindItem can reach them on each bind without
     * looking them up.
     */
    public static final class ViewableViewHolder extends RecyclerView.ViewHolder {

        public final BradatraTextView titleView;

        public final ImageView itemImage;

        public final ImageView channelLogo;

        public final CardView cardView;

        public final ColorStateList defaultCardBackground;

        public final float defaultCardElevation;

        public final TextView availabilityText;

        public final LockView lockView;

        public final TextView liveEventIcon;

        public final LinearLayout airingTimeContainer;

        public final LinearLayout liveEventProgressContainer;

        public final View overlay;

        public ViewableViewHolder(LiveEventContentBinding itemView) {
            super(itemView.getRoot());
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            this.cardView = itemView.cardView;
            Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
            // Captured before any bind changes the card, so the 16:9 path without an image can
            // return to the layout's original look.
            this.defaultCardBackground = cardView.getCardBackgroundColor();
            this.defaultCardElevation = cardView.getCardElevation();
            this.itemImage = itemView.image;
            Intrinsics.checkNotNullExpressionValue(itemImage, "itemImage");
            this.titleView = itemView.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "sixteenNineTitleTv");
            // The logo view and the overlay both come from the nested badge binding; the overlay
            // is what bindChannelLogo receives.
            this.channelLogo = itemView.badge.channelLogoIv;
            Intrinsics.checkNotNullExpressionValue(channelLogo, "channelLogoIv");
            this.overlay = itemView.badge.getRoot();
            Intrinsics.checkNotNullExpressionValue(overlay, "getRoot(...)");
            this.availabilityText = itemView.subtitle;
            Intrinsics.checkNotNullExpressionValue(availabilityText, "availabilityTv");
            this.lockView = itemView.lockView;
            Intrinsics.checkNotNullExpressionValue(lockView, "lockView");
            this.liveEventIcon = itemView.description;
            Intrinsics.checkNotNullExpressionValue(liveEventIcon, "liveEventIcon");
            this.airingTimeContainer = itemView.timeContainer;
            Intrinsics.checkNotNullExpressionValue(airingTimeContainer, "airingTimeContainer");
            this.liveEventProgressContainer = itemView.progressContainer;
            Intrinsics.checkNotNullExpressionValue(liveEventProgressContainer, "liveEventProgressContainer");
        }

        public final LinearLayout getAiringTimeContainer() {
            return this.airingTimeContainer;
        }

        public final TextView getAvailabilityText() {
            return this.availabilityText;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final ImageView getChannelLogo() {
            return this.channelLogo;
        }

        public final View getOverlay() { return this.overlay; }

        public final ImageView getItemImage() {
            return this.itemImage;
        }

        public final TextView getLiveEventIcon() {
            return this.liveEventIcon;
        }

        public final LinearLayout getLiveEventProgress() {
            return this.liveEventProgressContainer;
        }

        public final BradatraTextView getTitleView() {
            return this.titleView;
        }

        /**
         * Each click starts ViewableViewActivity for the viewable's id and then passes the same
         * viewable to LiveEventViews.playViewable, in that order, both with the item view's
         * context.
         */
        public final void openViewable(final ViewableInterface viewable) {
            Intrinsics.checkNotNullParameter(viewable, "viewable");

            final Context context = this.itemView.getContext();

            final Context context2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            final String viewableId = viewable.getBradatraId();
            final Intent intent = ViewableViewActivity.createIntent(context2, viewableId);
            context.startActivity(intent);

            LiveEventViews stattedee = LiveEventViews.INSTANCE;
            final Context cont2 = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(cont2, "getContext(...)");

            stattedee.playViewable(cont2, viewable);
        }
    }


    /**
     * Wraps the logo load as a one-argument Kotlin function, so bindChannelLogo can call it with
     * the URL it resolves.
     */
    private static final class LogoImageCallback extends Lambda implements Function1 {
        private final ViewableViewHolder holder;

        LogoImageCallback(ViewableViewHolder holder) {
            super(1);
            this.holder = holder;
        }

        public final void loadLogo(String url) {
            ViewExtensionsKt.loadImageWithPlaceholder(
                    this.holder.getChannelLogo(),
                    url,
                    AppDimens.start_logo_size_small,
                    AppDimens.start_logo_size_small,
                    true,
                    null
            );
        }

        /**
         * The argument is cast to String, so a value of any other type throws ClassCastException.
         */
        @Override
        public Object invoke(Object p1) {
            loadLogo((String)p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Works the same way as LogoImageCallback, with the same target view, size and flags; the 16:9
     * path uses it.
     */
    private static final class PosterImageCallback extends Lambda implements Function1 {
        private final ViewableViewHolder holder;

        PosterImageCallback(ViewableViewHolder holder) {
            super(1);
            this.holder = holder;
        }

        public final void loadPoster(String url) {
            ViewExtensionsKt.loadImageWithPlaceholder(
                    this.holder.getChannelLogo(),
                    url,
                    AppDimens.start_logo_size_small,
                    AppDimens.start_logo_size_small,
                    true,
                    null
            );
        }

        @Override
        public Object invoke (Object p1){
            // The argument is cast to String in the same way as in LogoImageCallback.
            loadPoster((String)p1);
            return Unit.INSTANCE;
        }
    }
}
