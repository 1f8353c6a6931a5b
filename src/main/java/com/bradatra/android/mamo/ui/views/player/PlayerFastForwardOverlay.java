/*
 * A double tap here seeks ten seconds forward or back, then a fade-in-and-out gives feedback. The
 * caller passes the tap in through showSeekAnimation. Seeking needs a player set with setPlayer,
 * an enabled scrubber and a seekable stream, and each direction can be locked on its own. While
 * the fade runs, interceptsTouch reports true.
 */
package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import analytics.tracking.PlayerTracker;
import app.details.ScrubberState;
import player.control.PlayerControl;

/**
 * Overlay over the player that shows the double-tap fast-forward and rewind feedback.
 */
public class PlayerFastForwardOverlay extends FrameLayout {

  /**
   * Ten seconds per double tap, in milliseconds.
   */
  private static final long SEEK_STEP_MS = 10000L;
  /**
   * How long the fade from full to none takes.
   */
  private static final long FEEDBACK_DURATION_MS = 500L;

  private PlayerControl player;
  /**
   * Starts true, so seeking works before setSeekAvailability is first called.
   */
  private boolean seekAvailable = true;
  private boolean fastForwardLocked;
  private boolean rewindLocked;
  /**
   * True from the seek until the fade ends; that is the window in which interceptsTouch reports
   * true.
   */
  private boolean showingFeedback;

  public PlayerFastForwardOverlay(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public final void setPlayer(PlayerControl player) {
    this.player = player;
  }

  /** Double-tap seeking is there only while the seek bar can be dragged. */
  public final void setSeekAvailability(ScrubberState scrubberState) {
    // Any scrubber state other than ENABLED turns double-tap seeking off.
    seekAvailable = scrubberState == ScrubberState.ENABLED;
  }

  public final void setFastForwardLocked(boolean locked) {
    fastForwardLocked = locked;
  }

  public final void setRewindLocked(boolean locked) {
    rewindLocked = locked;
  }

  /** Whether the overlay takes this touch: it does while the feedback of a double tap shows. */
  public final boolean interceptsTouch(MotionEvent event) {
    return showingFeedback;
  }

  /**
   * A double tap on the right half seeks forward, on the left half back, by ten seconds, and the
   * overlay fades in and out as feedback.
   */
  public final void showSeekAnimation(MotionEvent event) {
    // A missing player, a disabled scrubber or a stream that cannot seek ignores the tap, without
    // tracking or feedback.
    if (player == null || !seekAvailable || !player.isSeekable()) {
      return;
    }
    // Splits at half the width; with a width of 1080, a tap at x 600 is past 540 and seeks
    // forward.
    boolean forward = event.getX() > getWidth() / 2f;
    // A locked direction ignores the tap entirely.
    if (forward ? fastForwardLocked : rewindLocked) {
      return;
    }
    long target;
    if (forward) {
      PlayerTracker.INSTANCE.doubleTapFastForward();
      // Clamped to the duration: at 95000 of 100000 the target is 100000, not 105000.
      target = Math.min(player.getCurrentPosition() + SEEK_STEP_MS, player.getDuration());
    } else {
      PlayerTracker.INSTANCE.doubleTapRewind();
      // Clamped at the start: at 4000 the target is 0.
      target = Math.max(player.getCurrentPosition() - SEEK_STEP_MS, 0L);
    }
    player.seekTo(target);
    showingFeedback = true;
    setAlpha(1f);
    // A new double tap during the fade sets alpha back to 1 and starts a new fade; the end action
    // clears the flag.
    animate().alpha(0f).setDuration(FEEDBACK_DURATION_MS).withEndAction(() -> showingFeedback = false).start();
  }
}
