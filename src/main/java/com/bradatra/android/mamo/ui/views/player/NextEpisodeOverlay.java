package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay offering the next episode when the current one nears its end.
 */
public class NextEpisodeOverlay extends FrameLayout {

  public NextEpisodeOverlay(Context context, AttributeSet attr) {
    super(context, attr);
  }
}
