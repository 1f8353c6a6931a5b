package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player's control bar (play/pause and seek controls), laid out by the player overlay.
 */
public class PlayerControllerView extends FrameLayout {

  public PlayerControllerView(Context context, AttributeSet attr) {
    super(context, attr);
  }
}
