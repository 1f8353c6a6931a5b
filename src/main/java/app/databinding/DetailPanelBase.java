/*
 * Abstract binding base for a two-panel detail view holding left and right constraint layouts, a
 * divider view, a recycler list and five text views, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DetailPanelBase extends ViewDataBinding {
  public final View dividerView;

  public final BradatraTextView badgeText;

  public final BradatraTextView durationText;

  public final RecyclerView episodeList;

  public final BradatraTextView footerText;

  public final ConstraintLayout leftPanel;

  public final ConstraintLayout rightPanel;

  public final BradatraTextView subtitleText;

  public final BradatraTextView titleText;

  /**
   * Parameters follow neither field nor alphabetical order, starting with titleText and ending
   * with footerText; views are passed positionally, so swapping two text views would compile but
   * bind the wrong views.
   */
  public DetailPanelBase(java.lang.Object _bindingComponent, android.view.View _root,
      int _localFieldCount, BradatraTextView titleText, View dividerView, BradatraTextView subtitleText,
      BradatraTextView badgeText, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      BradatraTextView durationText, RecyclerView episodeList, BradatraTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.durationText = durationText;
    this.episodeList = episodeList;
    this.footerText = footerText;
  }
}
