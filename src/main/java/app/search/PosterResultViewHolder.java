/*
 * Binds a poster search result. resetViews runs first on every bind, so images, progress and the
 * logo container from a recycled item never carry over. For video items it shows a watch-progress
 * bar only when the percentage is positive and binds the channel logo. The poster view is sized to
 * the given width and height before the poster image loads, and clicks go to an optional listener.
 * Other items get only the poster, plus an error log.
 */
package app.search;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LockedPosterBinding;

import app.di.AppDimens;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.purchase.views.LockView;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PosterResultViewHolder extends RecyclerView.ViewHolder {

  /**
   * Nullable; a null listener turns clicks into no-ops.
   */
  public final Function1<? super ViewableInterface, Unit> clickListener;
  public final ProgressBar progressBar;
  public final ImageView posterView;
  public final View channelRootView;
  public final ImageView channelLogoView;
  public final View lockView;

  public PosterResultViewHolder(LockedPosterBinding binding,
      Function1<? super ViewableInterface, Unit> clickListener) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");

    this.clickListener = clickListener;

    ImageView imageView = binding.posterImage;
    Intrinsics.checkNotNullExpressionValue(imageView, "searchResultPosterIv");
    posterView = imageView;

    ImageView imageView2 = binding.posterLayout.channelLogoIv;
    Intrinsics.checkNotNullExpressionValue(imageView2, "channelLogoIv");
    channelLogoView = imageView2;

    View view = binding.posterLayout.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
    channelRootView = view;

    ProgressBar progressBar = binding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "continueWatchingListPb");
    this.progressBar = progressBar;

    LockView lockView = binding.lockView;
    Intrinsics.checkNotNullExpressionValue(lockView, "lockView");
    this.lockView = lockView;
  }

  public static final void onItemClicked(PosterResultViewHolder this$0,
      ViewableInterface viewable, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(viewable, "$viewable");
    Function1 function1 = this$0.clickListener;
    if (function1 != null) {
      function1.invoke(viewable);
    }
  }

  public final void bind(ViewableInterface viewable, Pair<Integer, Integer> imageDimens) {
    Intrinsics.checkNotNullParameter(viewable, "viewable");
    Intrinsics.checkNotNullParameter(imageDimens, "imageDimens");

    resetViews();

    if (viewable instanceof ViewableInterface.VideoViewable) {
      // Null, zero and negative values all hide the bar. For example, 0 gives GONE, and 35 shows
      // the bar at 35.
      Number watchProgressPercent = ModelExtensionsKt.getWatchProgressPercent(
          (ViewableInterface.VideoViewable) viewable
      );
      if (watchProgressPercent != null) {
        // intValue drops any fraction, so a value below 1, such as 0.6, becomes 0 and hides the
        // bar.
        int progress = watchProgressPercent.intValue();
        if (progress > 0) {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(progress);
        } else {
          progressBar.setVisibility(View.GONE);
        }
      } else {
        progressBar.setVisibility(View.GONE);
      }
      // bindChannelLogo gets the logo container and a callback that loads a given URL into the
      // small logo view, using the small start logo size for both width and height.
      ModelExtensionsKt.bindChannelLogo(
          (ViewableInterface.VideoViewable) viewable,
          channelRootView,
          new Function1<String, Unit>() {
            @Override
            public Unit invoke(String imageUrl) {
              ViewExtensionsKt.loadImageWithPlaceholder(
                  channelLogoView,
                  imageUrl,
                  AppDimens.start_logo_size_small,
                  AppDimens.start_logo_size_small,
                  true,
                  null
              );
              return Unit.INSTANCE;
            }
          }
      );
    } else {
      // Other viewable types skip progress and logo binding, but the poster still loads below.
      Log.e(PosterResultViewHolder.class.getSimpleName(), "this viewable is not supported");
    }

    Object object = null;
    if (viewable instanceof ViewableInterface.VideoViewable) {
      object = viewable;
    }
    if (object != null) {
      ModelExtensionsKt.bindChannelLogo(
          (ViewableInterface.VideoViewable) viewable,
          channelRootView,
          new Function1<String, Unit>() {
            @Override
            public Unit invoke(String imageUrl) {
              ViewExtensionsKt.loadImageWithPlaceholder(
                  channelLogoView,
                  imageUrl,
                  AppDimens.start_logo_size_small,
                  AppDimens.start_logo_size_small,
                  true,
                  null
              );
              return Unit.INSTANCE;
            }
          }
      );
    }

    // The same pair sizes the view and the image request, so (300, 450) gives a 300 by 450 view
    // and load.
    posterView.getLayoutParams().width = imageDimens.getFirst();
    posterView.getLayoutParams().height = imageDimens.getSecond();
    ViewExtensionsKt.loadImageWithOptions(
        posterView,
        ModelExtensionsKt.getPosterImage(viewable),
        false,
        imageDimens.getFirst(),
        imageDimens.getSecond(),
        null,
        null
    );
    // Replaces any listener set by an earlier bind.
    itemView.setOnClickListener((view) -> onItemClicked(this, viewable, view));
  }

  /**
   * Hides the logo container and the progress bar; bind shows them again only when the item
   * qualifies.
   */
  public final void resetViews() {
    posterView.setImageDrawable(null);
    channelLogoView.setImageDrawable(null);
    ViewExtensionsKt.setVisibleOrGone(channelRootView, false);
    ViewExtensionsKt.setVisibleOrGone(progressBar, false);
    progressBar.setProgress(0);
  }
}
