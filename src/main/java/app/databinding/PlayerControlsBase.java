package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.player.PlayerSeekBar;

/**
 * Base binding for player controls: current time and duration texts around a PlayerSeekBar.
 */
public abstract class PlayerControlsBase extends ViewDataBinding {
  public final BradatraTextView currentTimeText;

  public final BradatraTextView durationText;

  public final PlayerSeekBar seekBar;

  /**
   * The arguments are stored as given, and the subclass supplies the views.
   */
  public PlayerControlsBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, BradatraTextView currentTimeText, BradatraTextView durationText,
      PlayerSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.seekBar = seekBar;
  }
}
