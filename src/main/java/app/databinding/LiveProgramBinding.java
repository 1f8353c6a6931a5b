package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.BroadcastProgressBar;

/**
 * Base binding for a live program item; actions is a nested CircleLogoLayoutLightBinding and not a plain
 * view. The fields are assigned from the constructor arguments in declaration order, so a subclass
 * must pass the views in exactly this parameter order, or the fields will point at the wrong
 * views.
 */
public abstract class LiveProgramBinding extends ViewDataBinding {
  
  public final LiveAnalogClock clock;

  public final BradatraTextView title;

  public final LinearLayout infoLayout;

  public final CircleLogoLayoutLightBinding actions;

  public final CardView card;

  public final BradatraTextView subtitle;

  public final ProgressBar progress;

  public final LinearLayout footer;

  public final BradatraTextView timeText;

  public final LockView lock;

  public final BradatraTextView infoText;

  public final BradatraTextView genreText;

  public final BroadcastProgressBar broadcastProgress;

  public final ImageView thumbnail;

  public final BradatraTextView durationText;

  public final BradatraTextView descriptionText;
  
  /**
   * A subclass must pass the views in this order; any of them may be null if its layout lacks that
   * view.
   */
  public LiveProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveAnalogClock clock, BradatraTextView title, LinearLayout infoLayout,
      CircleLogoLayoutLightBinding actions, CardView card, BradatraTextView subtitle, ProgressBar progress,
      LinearLayout footer, BradatraTextView timeText, LockView lock, BradatraTextView infoText,
      BradatraTextView genreText, BroadcastProgressBar broadcastProgress, ImageView thumbnail,
      BradatraTextView durationText, BradatraTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.title = title;
    this.infoLayout = infoLayout;
    this.actions = actions;
    this.card = card;
    this.subtitle = subtitle;
    this.progress = progress;
    this.footer = footer;
    this.timeText = timeText;
    this.lock = lock;
    this.infoText = infoText;
    this.genreText = genreText;
    this.broadcastProgress = broadcastProgress;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
    this.descriptionText = descriptionText;
  }
}
