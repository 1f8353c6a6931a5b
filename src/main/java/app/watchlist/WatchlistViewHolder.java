/*
 * Fills one reusable card row from a watchlist entry. The row shows a poster, title, description,
 * duration and year, genres, watch progress, channel logo and selection checkmark, and for live
 * events a live badge replaces the progress card. bind first resets every view that later branches
 * may change, then fills in the parts that depend on the item type: VideoViewable, Channel or
 * Show. A click toggles the checkmark in selection mode and opens the entry otherwise. Checkmark
 * changes go through WatchlistCheckListener into the selected list that the adapter passes in.
 */
package app.watchlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LiveEventCardBinding3;
import app.di.AppDimens;
import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.liveevent.LiveEventViews;
import app.ui.util.PlayableKinds;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.PlayableKind;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import analytics.tracking.WatchlistTracker;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WatchlistViewHolder extends RecyclerView.ViewHolder {
    public final CheckmarkView checkmark;
    public final CardView continueWatchingProgressContainer;
    public final View rootView;
    public final ImageView channelLogo;
    public final TextView descriptionView;
    public final TextView durationAndYearView;
    public final TextView genreView;
    public final LinearLayout liveEventProgressContainer;
    public final TextView titleView;
    public final LinearLayout airingTimeContainer;
    public final ProgressBar progressBar;
    public final LockView lockView;
    public final ImageView posterImage;
    public final TextView liveEventIcon;

    /**
     * Several fields take binding views under other names: liveEventIcon is durationText,
     * airingTimeContainer is titleContainer, continueWatchingProgressContainer is cardView, and
     * liveEventProgressContainer is badgeContainer. rootView and channelLogo come from the
     * included downloadItem layout.
     */
    public WatchlistViewHolder(LiveEventCardBinding3 binding) {
        super(binding.getRoot());

        ImageView imageView = binding.imageView;
        this.posterImage = imageView;

        TextView titleText = binding.titleText;
        this.titleView = titleText;

        TextView durationAndYearText = binding.subtitleText;
        this.durationAndYearView = durationAndYearText;

        TextView genreText = binding.genreText;
        this.genreView = genreText;

        CheckmarkView checkable = binding.checkmarkView;
        this.checkmark = checkable;

        ImageView logoView = binding.downloadItem.channelLogoIv;
        this.channelLogo = logoView;

        View view = binding.downloadItem.getRoot();
        this.rootView = view;

        ProgressBar progressBar = binding.downloadProgress;
        this.progressBar = progressBar;

        LockView lockView = binding.lockView;
        this.lockView = lockView;

        TextView liveEventText = binding.durationText;
        this.liveEventIcon = liveEventText;

        LinearLayout airingLayout = binding.titleContainer;
        this.airingTimeContainer = airingLayout;

        CardView cardView = binding.cardView;
        this.continueWatchingProgressContainer = cardView;

        LinearLayout liveEventLayout = binding.badgeContainer;
        this.liveEventProgressContainer = liveEventLayout;

        TextView descriptionText = binding.descriptionText;
        this.descriptionView = descriptionText;

    }

    public final void bind(final ViewableInterface viewable, final List<ViewableInterface> selectedList, final boolean selectionMode) {
        // Holders are reused, and later branches only change these views for live events or known
        // progress, so without this reset a recycled row would keep the previous item's badge or
        // progress bar.
        ViewExtensionsKt.setVisibleOrGone(continueWatchingProgressContainer, true);
        progressBar.setVisibility(View.GONE);
        ViewExtensionsKt.setVisibleOrGone(liveEventIcon, false);
        ViewExtensionsKt.setVisibleOrGone(airingTimeContainer, false);
        ViewExtensionsKt.setVisibleOrGone(liveEventProgressContainer, false);
        ViewExtensionsKt.loadImageWithPlaceholder(posterImage, ModelExtensionsKt.getPosterImage(viewable),
                AppDimens.watchlist_item_image_width, AppDimens.watchlist_item_image_height,
                false, null);
        titleView.setText(viewable.getTitle());
        descriptionView.setText(viewable.getDescription());

        // Duration and production year are joined with " | " as separator, and genres below with
        // ", "; setTextOrHide receives the joined text.
        ViewExtensionsKt.setTextOrHide(durationAndYearView, AndroidExtensionsKt.joinNonBlank(
                (Iterable) CollectionsKt.listOf(ModelExtensionsKt.getDurationHuman2(viewable),
                        ModelExtensionsKt.getProductionYear2(viewable))
                , " | "));

        ViewExtensionsKt.setTextOrHide(genreView, AndroidExtensionsKt.joinNonBlank(ModelExtensionsKt.getGenres2(viewable), ", "));

        // selectionMode is captured at bind time, so a row must be rebound before a mode change
        // alters what a click does.
        itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick_(View view) {

                        if (selectionMode) {
                            // Toggling goes through the checkmark, so its listener updates the
                            // selected list just as a direct tap would.
                            checkmark.toggle(true);
                        } else {
                            openViewable(viewable);
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        onClick_(view);
                    }
                }
        );

        // The listener is cleared first because the one left from the previous bind still holds
        // the old item. Without this, restoring the checked state here could add or remove the
        // wrong item and post a spurious selection event.
        checkmark.setCheckedChangedListener(null);
        // contains uses equals, so an equal item from a fresh list still shows as selected.
        checkmark.setChecked(selectedList.contains(viewable), false);
        ViewExtensionsKt.setVisibleOrGone(checkmark, selectionMode);
        // The new listener is tied to this item and to the same list object the adapter passed in.
        checkmark.setCheckedChangedListener(new WatchlistCheckListener(selectedList, viewable));

        if (viewable instanceof ViewableInterface.VideoViewable) {
            ViewableInterface.VideoViewable videoViewable = (ViewableInterface.VideoViewable)viewable;

            // Loads a logo URL into channelLogo as a square of start_logo_size_small on each side.
            class LogoLoader extends Lambda implements Function1 {
                LogoLoader() {
                    super(1);
                }

                public void onLogoUrl(String logoUrl) {
                    ImageView logo = getChannelLogo(WatchlistViewHolder.this);

                    int logo_size = AppDimens.start_logo_size_small;

                    String str = logoUrl;
                    ViewExtensionsKt.loadImageWithPlaceholder(logo,
                            str, logo_size, logo_size,
                            false, null);
                }

                @Override
                public Object invoke(Object p1) {
                    onLogoUrl((String) p1);
                    return Unit.INSTANCE;
                }
            }

            ModelExtensionsKt.bindChannelLogo(videoViewable, rootView, new LogoLoader());

            Number progressPercent = ModelExtensionsKt.getWatchProgressPercent(videoViewable);

            // A null percent hides the bar. Otherwise the value is truncated by intValue, so 42.7
            // becomes progress 42.
            if (progressPercent != null) {
                int progress = progressPercent.intValue();
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // For a live event the progress card is hidden and the live badge is bound from the
            // item's default playable.
            if (PlayableKinds.getViewablePlayableKind(videoViewable) == PlayableKind.LIVE_EVENT) {
                ViewExtensionsKt.setVisibleOrGone(continueWatchingProgressContainer, false);
                LiveEventViews.bindLiveEventIcon$default(LiveEventViews.INSTANCE, liveEventIcon, airingTimeContainer,
                        videoViewable.getDefaultPlayable(), liveEventProgressContainer, false, 16, null);
            }
        } else if (viewable instanceof ViewableInterface.Channel) {
            ViewableInterface.Channel channel = (ViewableInterface.Channel)viewable;

            // A channel takes its live state and playable from the channel itself.
            if (PlayableKinds.getChannelPlayableKind(channel) == PlayableKind.LIVE_EVENT) {
                ViewExtensionsKt.setVisibleOrGone(continueWatchingProgressContainer, false);
                LiveEventViews.bindLiveEventIcon$default(LiveEventViews.INSTANCE, liveEventIcon, airingTimeContainer,
                        channel.getPlayable(), liveEventProgressContainer, false, 16, null);
            }
        } else if (viewable instanceof ViewableInterface.Show) {
            ViewableInterface.Show show = (ViewableInterface.Show)viewable;

            // A Show's live state comes from its selected episode; with no episode, kind stays
            // null and no badge is bound.
            ViewableInterface.VideoViewable.Episode episode = show.getSelectedEpisode();

            PlayableKind kind = null;

            if (episode != null) {
                kind = PlayableKinds.getViewablePlayableKind(episode);
            }

            if (kind == PlayableKind.LIVE_EVENT) {
                ViewExtensionsKt.setVisibleOrGone(continueWatchingProgressContainer, false);

                Playable playable = null;

                // The selected episode is read again here; if it is null, playable stays null and
                // null is passed on.
                ViewableInterface.VideoViewable.Episode selectedEpisode = show.getSelectedEpisode();
                if (selectedEpisode != null) {
                    playable = selectedEpisode.getDefaultPlayable();
                }

                LiveEventViews.bindLiveEventIcon$default(LiveEventViews.INSTANCE, liveEventIcon, airingTimeContainer, playable,
                        liveEventProgressContainer, false, 16, null);
            }
        }
    }

    /**
     * Records the open for tracking, starts the detail activity for the item's id, and then also
     * calls playViewable with the same item, in that order.
     */
    public final void openViewable(ViewableInterface viewable) {
        WatchlistTracker.INSTANCE.openWatchlistAsset(viewable.getBradatraId());
        View view = itemView;
        Context context = view.getContext();
        Context intentContext = itemView.getContext();
        context.startActivity(ViewableViewActivity.createIntent(intentContext, viewable.getBradatraId()));
        LiveEventViews liveEventViews = LiveEventViews.INSTANCE;
        Context playContext = itemView.getContext();
        liveEventViews.playViewable(playContext, viewable);
    }

    /**
     * LogoLoader reaches the logo view through this static accessor.
     */
    public static ImageView getChannelLogo(WatchlistViewHolder holder) {
        return holder.channelLogo;
    }

}
