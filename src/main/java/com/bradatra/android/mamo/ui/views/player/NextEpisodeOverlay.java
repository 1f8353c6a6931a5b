/*
 * An overlay that starts hidden. bind fills it with one episode and its two callbacks, and show
 * and hide only toggle visibility. When it appears is up to the caller, and it can be shown before
 * bind has run.
 */
package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.NextEpisodeOverlayBinding;
import app.extensions.ViewExtensionsKt;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Overlay offering the next episode when the current one nears its end.
 */
public class NextEpisodeOverlay extends FrameLayout {

  private final NextEpisodeOverlayBinding binding;

  public NextEpisodeOverlay(Context context, AttributeSet attr) {
    super(context, attr);
    // Inflated straight into this frame, so no separate addView is needed.
    binding = NextEpisodeOverlayBinding.inflate(LayoutInflater.from(context), this, true);
    // Hidden until a caller runs show.
    setVisibility(GONE);
  }

  /**
   * Shows the episode's title, description and poster. A tap on the card calls onToggle, a tap on
   * the play button calls onPlay.
   */
  public final void bind(ViewableInterface.VideoViewable.Episode episode, Function0<Unit> onToggle, Function0<Unit> onPlay) {
    binding.title.setText(episode.getTitle());
    binding.subtitle.setText(episode.getShortDescription());
    ViewExtensionsKt.loadImage(binding.icon, episode.getImage());
    // Each bind replaces both click listeners, so only the latest callbacks fire.
    binding.card.setOnClickListener(v -> onToggle.invoke());
    binding.thumbnail.setOnClickListener(v -> onPlay.invoke());
  }

  public final void show() {
    setVisibility(VISIBLE);
  }

  public final void hide() {
    setVisibility(GONE);
  }
}
