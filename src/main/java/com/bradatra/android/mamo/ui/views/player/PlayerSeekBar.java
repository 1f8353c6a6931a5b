/*
 * A seek bar that can be locked according to a ScrubberState. While locked, its thumb is hidden,
 * it swallows every touch, and it shows a toast when a press starts. The DISABLED state also moves
 * the progress to the maximum.
 */
package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.details.ScrubberState;
import app.misc.StringIds;

public final class PlayerSeekBar extends AppCompatSeekBar {

  /**
   * Set only by setSeekBarState and read on every touch.
   */
  public boolean seekBlocked;

  public PlayerSeekBar(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  public PlayerSeekBar(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
  }

  public final void setSeekBarState(ScrubberState seekAvailability) {
    switch (seekAvailability) {
      case ENABLED:
        // mutate() gives this bar its own copy of the thumb drawable, so changing its alpha does
        // not affect other views that share the drawable.
        getThumb().mutate().setAlpha(255);

        seekBlocked = false;

        break;

      case NO_SCRUBBER:
        getThumb().mutate().setAlpha(0);

        seekBlocked = true;

        break;

      case DISABLED:
        getThumb().mutate().setAlpha(0);

        seekBlocked = true;

        // Unlike NO_SCRUBBER, this also fills the bar to its maximum.
        setProgress(getMax());

        break;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (seekBlocked) {
      if (event != null) {
        // Action 0 is ACTION_DOWN, so one gesture produces a single toast rather than one per move
        // event. Duration 0 is Toast.LENGTH_SHORT.
        if (event.getAction() == 0) {
          Toast.makeText(getContext(),
              StringIds.player_overlay_unable_to_seek, 0).show();
        }
      }
    }

    // Returning true while blocked consumes the event without passing it to the base class, so the
    // thumb cannot be dragged.
    return seekBlocked ? true : super.onTouchEvent(event);
  }
}
