/*
 * Abstract binding base for the next-episode overlay that holds title, subtitle and duration
 * texts, two images and a card, and offers static inflate methods. The three-argument inflate
 * forwards to the four-argument one with a null component. That method inflates the overlay layout
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class NextEpisodeOverlayBinding extends ViewDataBinding {
  public final BradatraTextView title;

  public final BradatraTextView subtitle;

  public final BradatraTextView durationText;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final CardView card;

  public NextEpisodeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView title, BradatraTextView subtitle, BradatraTextView durationText,
      ImageView thumbnail, ImageView icon, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.durationText = durationText;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.card = card;
  }

  public static NextEpisodeOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the result is not used; inflation goes on without a binding component
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static NextEpisodeOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a
    // NextEpisodeOverlayBinding.
    return ((NextEpisodeOverlayBinding)ViewDataBinding.inflateInternal(inflater, app.di.LayoutIds.view_next_episode_overlay_view, root, attachToRoot, component)
    );
  }
}
