/*
 * A single button that drives a PlayerControl. attachPlayer stores the player and listens for its
 * state changes. Every change, tap and setting goes through updatePlayPauseState, so the icon and
 * its visibility come from one place. Until a player is attached, the button shows play and taps
 * do nothing.
 */
package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import analytics.tracking.PlayerTracker;
import app.databinding.ImageViewBinding;
import app.di.DrawableRes;
import app.di.LayoutIds;
import kotlin.Unit;
import player.control.PlayerControl;

/**
 * The player's control bar (play/pause and seek controls), laid out by the player overlay.
 */
public class PlayerControllerView extends FrameLayout {

  private final ImageViewBinding binding;
  /**
   * Null until attachPlayer; togglePlayPause returns early and the icon shows play while it is
   * null.
   */
  private PlayerControl player;
  private boolean pauseEnabled = true;

  public PlayerControllerView(Context context, AttributeSet attr) {
    super(context, attr);
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_player_controls, this, true);
    binding.imageView.setOnClickListener(v -> togglePlayPause());
  }

  /** Whether the content may be paused; when not, the button is hidden while playing. */
  public final void setPauseEnabled(boolean pauseEnabled) {
    this.pauseEnabled = pauseEnabled;
    updatePlayPauseState();
  }

  /** Drives the player from the button and follows its state changes. */
  public final void attachPlayer(PlayerControl player) {
    this.player = player;
    // Keeps the icon in step with changes made by the player itself or by other controls.
    player.addListener(state -> {
      updatePlayPauseState();
      return Unit.INSTANCE;
    });
    // Draws the current state at once instead of waiting for the first change.
    updatePlayPauseState();
  }

  /** Shows pause while playing and play otherwise. */
  public final void updatePlayPauseState() {
    boolean playing = player != null && player.isPlaying();
    binding.imageView.setImageResource(playing ? DrawableRes.ic_pause : DrawableRes.ic_play_btn);
    // INVISIBLE keeps the button's space. For example, playing with pause disabled hides it, and
    // paused content always shows play.
    binding.imageView.setVisibility(playing && !pauseEnabled ? INVISIBLE : VISIBLE);
  }

  private void togglePlayPause() {
    if (player == null) {
      return;
    }
    if (player.isPlaying()) {
      // With pause disabled, a tap while playing does nothing except redraw the button.
      if (pauseEnabled) {
        PlayerTracker.INSTANCE.pause();
        player.pause();
      }
    } else {
      PlayerTracker.INSTANCE.play();
      // Playback resumes through retry, not a separate play call.
      player.retry();
    }
    // Redraws right away rather than waiting for the player's listener.
    updatePlayPauseState();
  }
}
