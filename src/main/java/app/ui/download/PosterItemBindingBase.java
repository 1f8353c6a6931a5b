/*
 * Holds the nine views of a poster item as final fields: the poster image; the title, subtitle,
 * status and duration texts; a progress chart; the download icon; a checkmark view; and an overlay
 * icon.
 */
package app.ui.download;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

public abstract class PosterItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final BradatraTextView titleText;

  /**
   * Uses the same chart type as the download button's progress view.
   */
  @NonNull
  public final PieChartProgressBar progressChart;

  @NonNull
  public final BradatraTextView subtitleText;

  @NonNull
  public final BradatraTextView statusText;

  @NonNull
  public final BradatraTextView durationText;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final CheckmarkView checkmarkView;

  @NonNull
  public final ImageView overlayIcon;

  /**
   * Each argument is stored unchanged and in parameter order, so a subclass must pass the views in
   * exactly this order. The local field count goes to ViewDataBinding.
   */
  public PosterItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterImage, BradatraTextView titleText, PieChartProgressBar progressChart,
      BradatraTextView subtitleText, BradatraTextView statusText, BradatraTextView durationText,
      ImageView downloadIcon, CheckmarkView checkmarkView, ImageView overlayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.progressChart = progressChart;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.durationText = durationText;
    this.downloadIcon = downloadIcon;
    this.checkmarkView = checkmarkView;
    this.overlayIcon = overlayIcon;
  }
}
