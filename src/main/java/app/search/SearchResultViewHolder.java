/*
 * Binds one search result row in a RecyclerView: poster, title, description, metadata line,
 * genres, availability text, channel logo, live-event indicators and watch progress. Because
 * holders are reused, bind first clears every view through resetViews and then fills in only what
 * the current item provides; the metadata line depends on whether the item is a movie, another
 * video or a show. Taps are forwarded to the optional onItemClick callback with the item bound
 * last.
 */
package app.search;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.databinding.LiveEventItemBinding2;
import app.di.AppDimens;
import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.liveevent.LiveEventViews;
import app.ui.util.PlayableKinds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
  public final ImageView posterView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final ImageView channelLogoView;
  public final View channelLogoRoot;
  public final TextView durationYearView;
  public final TextView genresView;
  public final TextView availabilityView;
  public final View lockView;
  public final BradatraTextView liveEventIconView;
  public final LinearLayout airingTimeContainer;
  public final LinearLayout liveEventProgressContainer;
  public final LinearLayout assetDescriptionContainer;
  public final ProgressBar progressBar;
  /**
   * May be null, in which case taps are ignored.
   */
  public final Function1<? super ViewableInterface, Unit> onItemClick;

  /**
   * Views are taken from the binding by role; several binding fields carry names that differ from
   * the fields here, such as descriptionText becoming the live-event icon.
   */
  public SearchResultViewHolder(LiveEventItemBinding2 binding, Function1<? super ViewableInterface, Unit> onItemClick) {
    super(binding.getRoot());
    this.onItemClick = onItemClick;
    this.titleView = binding.titleText;
    this.posterView = binding.iconImage;
    this.durationYearView = binding.durationText;
    this.genresView = binding.genreText;
    this.availabilityView = binding.badgeText;
    this.descriptionView = binding.subtitleText;
    this.channelLogoView = binding.includedLayout.channelLogoIv;
    this.channelLogoRoot = binding.includedLayout.getRoot();
    this.lockView = binding.lockView;
    this.liveEventIconView = binding.descriptionText;
    this.airingTimeContainer = binding.contentLayout;
    this.liveEventProgressContainer = binding.statusLayout;
    this.assetDescriptionContainer = binding.detailsLayout;
    this.progressBar = binding.progressBar;
  }

  /**
   * Returns every optional view to its empty or hidden state so nothing from a previously bound
   * item survives recycling; the details container is the one view made visible, and progress
   * drops to 0.
   */
  private final void resetViews() {
    this.posterView.setImageDrawable(null);
    this.descriptionView.setText(null);
    ViewExtensionsKt.setTextOrHide(this.genresView, null);
    ViewExtensionsKt.setTextOrHide(this.availabilityView, null);
    this.channelLogoView.setImageDrawable(null);
    ViewExtensionsKt.setVisibleOrGone(this.channelLogoRoot, false);
    ViewExtensionsKt.setTextOrHide(this.durationYearView, null);
    ViewExtensionsKt.setVisibleOrGone(this.liveEventIconView, false);
    ViewExtensionsKt.setVisibleOrGone(this.airingTimeContainer, false);
    ViewExtensionsKt.setVisibleOrGone(this.liveEventProgressContainer, false);
    ViewExtensionsKt.setVisibleOrGone(this.assetDescriptionContainer, true);
    ViewExtensionsKt.setVisibleOrGone(this.progressBar, false);
    this.progressBar.setProgress(0);
  }

  public final void bind(ViewableInterface viewable) {
    Intrinsics.checkNotNullParameter(viewable, "viewable");
    // Set on every bind so the listener captures the current item; a recycled holder would
    // otherwise report the item it showed before.
    itemView.setOnClickListener(v -> handleItemClick(SearchResultViewHolder.this, viewable, v));

    resetViews();

    titleView.setText(viewable.getTitle());
    // The poster is loaded at the search result image size from AppDimens.
    ViewExtensionsKt.loadImageWithPlaceholder(this.posterView, ModelExtensionsKt.getPosterImage(viewable), AppDimens.search_result_image_width, AppDimens.search_result_image_height, true, null);

    descriptionView.setText(viewable.getDescription());

    // The progress bar shows only for a positive percentage: 45 displays at 45, while 0 or a null
    // value hides it.
    if (viewable instanceof ViewableInterface.VideoViewable) {
      Integer watchProgressPercent = ModelExtensionsKt.getWatchProgressPercent((ViewableInterface.VideoViewable) viewable);
      if (watchProgressPercent != null) {
        int progressInt = watchProgressPercent.intValue();
        if (progressInt > 0) {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(progressInt);
        } else {
          progressBar.setVisibility(View.GONE);
        }
      } else {
        progressBar.setVisibility(View.GONE);
      }


      // Only movies get a duration and production year line, joined with " | "; other videos keep
      // the line as resetViews left it.
      if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
        String[] strings = new String[]{ModelExtensionsKt.getDurationHuman2(viewable), ModelExtensionsKt.getProductionYear2(viewable)};
        String joinStrings = AndroidExtensionsKt.joinNonBlank(kotlin.collections.ArraysKt.asList(strings), " | ");
        ViewExtensionsKt.setTextOrHide(this.durationYearView, joinStrings);
      }
    } else if (viewable instanceof ViewableInterface.Show) {
      ViewableInterface.Show viewableShow = (ViewableInterface.Show) viewable;
      Context context = this.durationYearView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      String subtitle = PlayableKinds.getShowSubtitle(viewableShow, context);
      ViewExtensionsKt.setTextOrHide(this.durationYearView, subtitle);
    } else {
      // Unsupported types are only logged; title, poster, description and genres are still bound
      // below.
      Log.e(SearchResultViewHolder.class.getSimpleName(), "this viewable is not supported");
    }

    List genres = ModelExtensionsKt.getGenres2(viewable);
    // A null genre list passes null, the same value resetViews uses for this view.
    ViewExtensionsKt.setTextOrHide(this.genresView, genres != null ? PlayableKinds.joinGenreNames(genres) : null);

    // The remaining steps apply only to video items; shows keep the cleared availability, logo and
    // live-event views.
    ViewableInterface.VideoViewable videoViewable = viewable instanceof ViewableInterface.VideoViewable ? (ViewableInterface.VideoViewable) viewable : null;
    if (videoViewable != null) {

      Playable playable = videoViewable.getDefaultPlayable();
      TextView textView = this.availabilityView;
      String availabilityText = null;
      // Without a default playable the availability text stays null.
      if (playable != null) {
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        availabilityText = ModelExtensionsKt.getCatchupStartText(playable, context);
      }
      ViewExtensionsKt.setTextOrHide(textView, availabilityText);

      // The logo view is filled only when bindChannelLogo invokes this callback with a URL, loaded
      // at the small logo size in both dimensions.
      ModelExtensionsKt.bindChannelLogo(videoViewable, this.channelLogoRoot, url -> {

        ViewExtensionsKt.loadImageWithPlaceholder(channelLogoView, (String) url, AppDimens.start_logo_size_small, AppDimens.start_logo_size_small, false, null);
        return Unit.INSTANCE;
      });

      LiveEventViews.bindLiveEventIcon$default(LiveEventViews.INSTANCE, this.liveEventIconView, this.airingTimeContainer, videoViewable.getDefaultPlayable(), this.liveEventProgressContainer, false, 16, null);


    }
  }

  /**
   * Forwards the tapped item to onItemClick; the view argument is not used.
   */
  public static final void handleItemClick(SearchResultViewHolder this$0, ViewableInterface viewable, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(viewable, "$viewable");
    Function1<? super ViewableInterface, Unit> function1 = this$0.onItemClick;
    if (function1 != null) {
      function1.invoke(viewable);
    }
  }


}
