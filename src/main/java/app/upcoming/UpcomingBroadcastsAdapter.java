/*
 * Binds a collection block's viewable edges to rows showing a channel's current broadcast with
 * live progress, the next broadcast's title and start time, a background image and a channel logo.
 * onCreateViewHolder inflates the row layout and wraps its binding in UpcomingViewHolder, which
 * caches the child views once. bindItem calls resetViews before filling anything in, because
 * holders are recycled and a row would otherwise keep the previous item's text, images and
 * visibility. Only Channel nodes get broadcast data; other nodes keep the cleared views with a
 * visible progress bar and still get the click listener that tracks the tap and opens the item.
 */
package app.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.HideThumbnailChannelLogo;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar;

import app.extensions.ViewExtensionsKt;

import app.databinding.LiveProgramBinding;

import ui.startpage.BaseCollectionAdapter;

import kotlin.collections.CollectionsKt;

import app.di.AppResources;

import app.liveevent.LiveEventViews;

import app.ui.binding.ConfigProvider;

import app.ui.binding.LocaleProvider;

import app.ui.util.PlayableKinds;

import java.util.List;
import java.util.Objects;

import analytics.tracking.StartPageTracker;

/**
 * Recycler view adapter for displaying favourite channels in a list.
 * Shows the next two broadcasts of each channel along with the progress of the current broadcast.
 * <p></p>
 * Dedicated view holder is used for this implementation.
 */
public class UpcomingBroadcastsAdapter extends BaseCollectionAdapter {

    /**
     * The block is handed to the base class; bindItem later reads its viewables through
     * collectionBlock, and onRowClick reads its id through getCollectionBlock.
     */
    public UpcomingBroadcastsAdapter(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UpcomingViewHolder, whatever
        // the viewType.
        bindItem((UpcomingViewHolder) holder,position);
    }

    /**
     * Fills one row from the edge at position. It returns before any reset when the edge list, the
     * edge or its node is null. For a channel, index 0 of getBroadcastsFromLive is the current
     * broadcast, index 1 the next one, and the last entry supplies the background image.
     */
    public void bindItem(UpcomingViewHolder holder, final int position) {
        List<ViewableEdge> viewableEdges = collectionBlock.getViewables().getEdges();
        if (viewableEdges == null) {
            return;
        }
        // position must lie within the edge list, otherwise get throws IndexOutOfBoundsException.
        ViewableEdge edge = viewableEdges.get(position);
        if (edge == null) {
            return;
        }

        final ViewableInterface item = edge.getNode();
        if (item == null) {
            return;
        }

        // resetViews hides the progress bar, so it is shown again here for every node; only
        // live-event channels hide it further down.
        resetViews(holder);
        ViewExtensionsKt.setVisibleOrGone(holder.getProgressBar(), true);

        if (item instanceof ViewableInterface.Channel) {
            ViewableInterface.Channel channel = (ViewableInterface.Channel) item;
            List<Broadcast> broadcastsFromLive = channel.getBroadcastsFromLive();
            if (broadcastsFromLive != null && !broadcastsFromLive.isEmpty()) {
                List<Broadcast> broadcasts = channel.getBroadcastsFromLive();
                if (broadcasts == null) {
                    return;
                }

                // The list is known to be non-empty here because of the isEmpty check above, so
                // index 0 exists.
                Broadcast currentBroadcast = broadcasts.get(0);
                if (currentBroadcast == null) {
                    return;
                }
                List<Broadcast> broadcastsForLogo = channel.getBroadcastsFromLive();
                // The background comes from the last broadcast, not the current one: with
                // [current, next, later] the later broadcast's image is used while the texts come
                // from current and next.
                Broadcast lastBroadcast = broadcastsForLogo != null ? CollectionsKt.last(broadcastsForLogo) : null;
                String logoImage = lastBroadcast != null ? lastBroadcast.getImage() : null;
                // With no image, or an empty one, nothing is loaded and the image view gets the
                // app's theme background colour from ConfigProvider instead.
                if (logoImage == null || logoImage.length() == 0) {
                    View backgroundImage = holder.getBackgroundImage();
                    Context context = holder.itemView.getContext();
                    backgroundImage.setBackgroundColor(ConfigProvider.get(context).getAppBackgroundThemeColor());
                } else {
                    // The card is made transparent and flat so the loaded image shows with no card
                    // colour or shadow around it.
                    holder.getImageLayout().setCardBackgroundColor(ContextCompat.
                            getColor(holder.itemView.getContext(), android.R.color.transparent));
                    holder.getImageLayout().setCardElevation(0);

                    // transparent background behind the broadcast image
                    holder.getBackgroundImage().setBackgroundColor(ContextCompat.
                            getColor(holder.itemView.getContext(), android.R.color.transparent));
                    // Loads the same last-broadcast image at the start-item width and
                    // broadcast-logo height; a placeholder is shown while it loads.
                    ViewExtensionsKt.loadImageWithPlaceholder(holder.getBackgroundImage(), CollectionsKt.
                            last(Objects.requireNonNull(channel.getBroadcastsFromLive())).getImage(),
                            AppResources.AppDimens.start_item_width,
                            AppResources.AppDimens.start_broadcast_logo_height, false, null);
                }

                holder.getFirstBroadcastTitle().setText(currentBroadcast.getTitle());
                // The start time is formatted as a time of day through LocaleProvider.
                holder.getFirstBroadcastStart().setText(LocaleProvider.formatTimeOfDay(currentBroadcast.getStart()));
                // The progress bar was set back to zero in resetViews, so a recycled bar does not
                // keep the previous channel's value before startProgress takes over.
                holder.getProgressBar().startProgress(currentBroadcast);

                //show the title and start time of the second broadcast if the list contains one
                if (Objects.requireNonNull(channel.getBroadcastsFromLive()).size() > 1) {
                    // Only reached with two or more broadcasts; with just one, the second title
                    // and start stay empty as resetViews left them.
                    Broadcast secondBroadcast = Objects.requireNonNull(channel.getBroadcastsFromLive()).get(1);
                    holder.getSecondBroadcastTitle().setText(secondBroadcast.getTitle());
                    holder.getSecondBroadcastStart().setText(LocaleProvider.formatTimeOfDay(secondBroadcast.getStart()));

                }
            }
            /*
              The channel logo is hidden when the HideThumbnailChannelLogo feature is configured,
              also when the channel has no broadcasts
            */
            View rootView = holder.getRootView();
            // This runs for every channel, including those without broadcasts.
            Context context = holder.getChannelLogo().getContext();
            // The feature object is looked up first through getFeatures and, if that yields no
            // HideThumbnailChannelLogo, through the full config's features.
            Features features = ConfigProvider.getFeatures(context);
            HideThumbnailChannelLogo hideThumbnailChannelLogo =
                    features != null ? features.getHideThumbnailChannelLogo() : null;
            if (hideThumbnailChannelLogo == null) {
                hideThumbnailChannelLogo = ConfigProvider.getConfig(context).getFeatures()
                        .getHideThumbnailChannelLogo();
            }
            // The logo container is visible only when neither source yields a
            // HideThumbnailChannelLogo object; any non-null object hides it, whatever its
            // contents.
            ViewExtensionsKt.setVisibleOrGone(rootView, hideThumbnailChannelLogo == null);

            // The logo image is loaded only when its container is shown, so hidden rows skip the
            // image request.
            if (ViewExtensionsKt.isVisible(holder.getRootView())) {
                // set channel logo
                ViewExtensionsKt.loadImage(holder.getChannelLogo(), channel.getLogoDark());
            }

            // For live-event channels the progress bar is hidden and LiveEventViews binds the
            // icon, airing-time container and progress container from the channel's playable;
            // resetViews hid those three so other rows never show them.
            if (PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE_EVENT) {
                ViewExtensionsKt.setVisibleOrGone(holder.getProgressBar(), false);
                LiveEventViews.INSTANCE.bindLiveEventIcon(holder.getLiveEventIcon(), holder.getAiringTimeContainer(), channel.getPlayable(), holder.getLiveEventProgressContainer(), false);
            }
        }

        // Each bind replaces the previous listener, so a recycled holder always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onRowClick(item, this, view));
    }

    @Override
    public UpcomingBroadcastsAdapter.UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, since RecyclerView adds it itself;
        // the cast below relies on row_upcomming_item generating LiveProgramBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                AppResources.LayoutIds.row_upcomming_item, parent, false);
        return new UpcomingBroadcastsAdapter.UpcomingViewHolder((LiveProgramBinding) binding);
    }

    /**
     * BroadcastProgressBar is reused so we should take care of this resetting before bind.
     * First/Second broadcasts have text views which should also reinitialized at bind time
     *
     * @param holder which needs to be reset
     */
    public final void resetViews(@NonNull UpcomingViewHolder holder) {
        // first broadcast data
        holder.getFirstBroadcastTitle().setText(null);
        holder.getFirstBroadcastStart().setText(null);
        holder.getProgressBar().setProgress(0);
        ViewExtensionsKt.setVisibleOrGone(holder.getProgressBar(), false);
        holder.getBackgroundImage().setImageDrawable(null);

        // second broadcast data
        holder.getSecondBroadcastTitle().setText(null);
        holder.getSecondBroadcastStart().setText(null);
        holder.getChannelLogo().setImageDrawable(null);

        // These views start hidden on every bind, so bindItem has to turn each one on explicitly
        // for the rows that need it.
        ViewExtensionsKt.setVisibleOrGone(holder.getRootView(), false);
        ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventIcon(), false);
        ViewExtensionsKt.setVisibleOrGone(holder.getAiringTimeContainer(), false);
        ViewExtensionsKt.setVisibleOrGone(holder.getLiveEventProgressContainer(), false);
    }

    /**
     * Records the tap under the fixed collection name "FavouriteChannelsCollection" with the
     * item's id and the block's id, then opens the item; tracking runs before navigation. The
     * method is static, so the adapter is passed in.
     */
    public static final void onRowClick(ViewableInterface item, UpcomingBroadcastsAdapter adapter, View view) {
        StartPageTracker.INSTANCE.openStartPageAsset("FavouriteChannelsCollection", item.getBradatraId(), null, adapter.getCollectionBlock().getBradatraId());
        adapter.openViewable(view, item);
    }

    /**
     * Holds direct references to the row's views so binding does not look them up again; as an
     * inner class it keeps a reference to its adapter.
     */
    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {

        /**
         * @return channel background image view
         */
        @NonNull
        public final ImageView backgroundImage;

        /**
         * @return channel first Broadcast title
         */
        @NonNull
        public final TextView firstBroadcastTitle;

        /**
         * @return channel first Broadcast start
         */
        @NonNull
        public final TextView firstBroadcastStart;

        /**
         * @return channel second Broadcast title
         */
        @NonNull
        public final TextView secondBroadcastTitle;

        /**
         * @return channel second Broadcast start
         */
        @NonNull
        public final TextView secondBroadcastStart;

        /**
         * progress bar telling the current broadcast progress
         */
        @NonNull
        public final BroadcastProgressBar progressBar;

        /**
         * @return channel logo image view
         */
        @NonNull
        public final ImageView channelLogo;

        /**
         * @return root view of the channel logo layout
         */
        @NonNull
        public final View rootView;

        @NonNull
        public final View lockView;

        @NonNull
        public final TextView liveEventIcon;

        @NonNull
        public final LinearLayout airingTimeContainer;

        @NonNull
        public final LinearLayout liveEventProgressContainer;

        @NonNull
        public final CardView imageLayout;

        /**
         * Maps binding views to roles: thumbnail is the background, title and timeText the first
         * broadcast, descriptionText and durationText the second, subtitle the liveEventIcon,
         * infoLayout the airing-time container, footer the live-event progress container and card
         * the image layout.
         */
        public UpcomingViewHolder(@NonNull LiveProgramBinding binding) {
            super(binding.getRoot());
            ImageView imageView = binding.thumbnail;
            this.backgroundImage = imageView;
            BradatraTextView bradatraTextView = binding.title;
            this.firstBroadcastTitle = bradatraTextView;
            BradatraTextView bradatraTextView2 = binding.timeText;
            this.firstBroadcastStart = bradatraTextView2;
            BradatraTextView bradatraTextView3 = binding.descriptionText;
            this.secondBroadcastTitle = bradatraTextView3;
            BradatraTextView bradatraTextView4 = binding.durationText;
            this.secondBroadcastStart = bradatraTextView4;
            BroadcastProgressBar broadcastProgressBar = binding.broadcastProgress;
            this.progressBar = broadcastProgressBar;

            ImageView imageView2 = binding.actions.channelLogoIv;
            this.channelLogo = imageView2;
            // rootView is the root of the nested actions layout, so hiding it also hides
            // channelLogo, which lives inside it.
            View root = binding.actions.getRoot();
            this.rootView = root;
            LockView lockView1 = binding.lock;
            this.lockView = lockView1;
            BradatraTextView bradatraTextView5 = binding.subtitle;
            this.liveEventIcon = bradatraTextView5;
            LinearLayout linearLayout = binding.infoLayout;
            this.airingTimeContainer = linearLayout;
            LinearLayout linearLayout2 = binding.footer;
            this.liveEventProgressContainer = linearLayout2;
            CardView cardView = binding.card;
            this.imageLayout = cardView;
        }

        /**
         * @return channel background image view
         */
        @NonNull
        public final ImageView getBackgroundImage() {
            return this.backgroundImage;
        }

        /**
         * @return channel first Broadcast title
         */
        @NonNull
        public final TextView getFirstBroadcastTitle() {
            return this.firstBroadcastTitle;
        }

        /**
         * @return channel first Broadcast start
         */
        @NonNull
        public final TextView getFirstBroadcastStart() {
            return this.firstBroadcastStart;
        }

        /**
         * @return channel second Broadcast title
         */
        @NonNull
        public final TextView getSecondBroadcastTitle() {
            return this.secondBroadcastTitle;
        }

        /**
         * @return channel second Broadcast start
         */
        @NonNull
        public final TextView getSecondBroadcastStart() {
            return this.secondBroadcastStart;
        }

        /**
         * progress bar telling the current broadcast progress
         */
        @NonNull
        public final BroadcastProgressBar getProgressBar() {
            return this.progressBar;
        }

        /**
         * @return channel logo image view
         */
        @NonNull
        public final ImageView getChannelLogo() {
            return this.channelLogo;
        }

        /**
         * @return root view of the channel logo layout
         */
        @NonNull
        public final View getRootView() {
            return this.rootView;
        }

        /**
         * Returns the container shown or hidden together with the live-event icon when a channel
         * is a live event.
         */
        @NonNull
        public final LinearLayout getAiringTimeContainer() {
            return this.airingTimeContainer;
        }

        @NonNull
        public final TextView getLiveEventIcon() {
            return this.liveEventIcon;
        }

        @NonNull
        public final CardView getImageLayout() {
            return this.imageLayout;
        }

        @NonNull
        public final LinearLayout getLiveEventProgressContainer() {
            return this.liveEventProgressContainer;
        }
    }
}
