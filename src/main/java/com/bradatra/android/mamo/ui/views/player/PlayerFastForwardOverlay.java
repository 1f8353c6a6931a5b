package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay over the player that shows the double-tap fast-forward and rewind feedback.
 */
public class PlayerFastForwardOverlay extends FrameLayout {

  public PlayerFastForwardOverlay(Context context, AttributeSet attr) {
    super(context, attr);
  }
}
