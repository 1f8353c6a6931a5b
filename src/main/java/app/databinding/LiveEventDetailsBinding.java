/*
 * Abstract binding base for a live event details view. It holds nineteen final references: text
 * views, containers, two progress bars, a card, a clock, a lock, a checkmark, a poster image and
 * one nested binding. The constructor only stores what a subclass passes in and does no lookup or
 * styling.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.EllipsizingTextView;

public abstract class LiveEventDetailsBinding extends ViewDataBinding {

  @NonNull
  public final BradatraTextView airingTimeText;

  @NonNull
  public final LinearLayout airingTimeContainer;

  @NonNull
  public final LiveAnalogClock liveAnalogClock;

  /**
   * Unlike the other fields, this is a binding for an included layout, not a View; its views are
   * reached through its own fields.
   */
  @NonNull
  public final CircleLogoLayoutLightBinding circleLogoLayout;

  @NonNull
  public final ProgressBar liveEventProgress;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final LinearLayout liveEventProgressContainer;

  @NonNull
  public final EllipsizingTextView ellipsizingTitle;

  @NonNull
  public final BradatraTextView subtitleText;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final BradatraTextView descriptionText;

  @NonNull
  public final LockView lockView;

  @NonNull
  public final BradatraTextView durationText;

  @NonNull
  public final BradatraTextView metadataText;

  @NonNull
  public final BradatraTextView ratingText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final BradatraTextView extraText;

  @NonNull
  public final CheckmarkView checkmark;

  /**
   * Parameter order differs from field order. liveAnalogClock comes first, metadataText fourth,
   * and circleLogoLayout fifth. A subclass must match this list, not the declarations, and several
   * same-typed neighbours, such as the text views, would not fail to compile if swapped.
   */
  public LiveEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveAnalogClock liveAnalogClock, BradatraTextView airingTimeText,
      LinearLayout airingTimeContainer, BradatraTextView metadataText,
      CircleLogoLayoutLightBinding circleLogoLayout, ProgressBar liveEventProgress, CardView contentCard,
      LinearLayout liveEventProgressContainer, EllipsizingTextView ellipsizingTitle,
      BradatraTextView subtitleText, ProgressBar contentProgress, LinearLayout contentContainer,
      BradatraTextView descriptionText, LockView lockView, BradatraTextView durationText,
      BradatraTextView ratingText, ImageView posterImage, BradatraTextView extraText,
      CheckmarkView checkmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airingTimeText = airingTimeText;
    this.airingTimeContainer = airingTimeContainer;
    this.liveAnalogClock = liveAnalogClock;
    this.circleLogoLayout = circleLogoLayout;
    this.liveEventProgress = liveEventProgress;
    this.contentCard = contentCard;
    this.liveEventProgressContainer = liveEventProgressContainer;
    this.ellipsizingTitle = ellipsizingTitle;
    this.subtitleText = subtitleText;
    this.contentProgress = contentProgress;
    this.contentContainer = contentContainer;
    this.metadataText = metadataText;
    this.descriptionText = descriptionText;
    this.lockView = lockView;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.posterImage = posterImage;
    this.extraText = extraText;
    this.checkmark = checkmark;
  }
}
