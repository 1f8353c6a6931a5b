/*
 * Holds six views of the downloads screen as final fields: the empty-state text, the list, the
 * select-all and title texts, a progress bar and the toolbar. The constructor stores each argument
 * once, in parameter order, and forwards the local field count to ViewDataBinding. The root
 * container is kept by DownloadsBinding instead.
 */
package app.ui.download;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DownloadsBindingBase extends ViewDataBinding {
  @NonNull
  public final BradatraTextView emptyText;

  @NonNull
  public final RecyclerView downloadsList;

  @NonNull
  public final BradatraTextView selectAllText;

  @NonNull
  public final BradatraTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseThemedToolbar toolbar;

  public DownloadsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView emptyText, RecyclerView downloadsList, BradatraTextView selectAllText,
      BradatraTextView titleText, ProgressBar progressBar, BaseThemedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.downloadsList = downloadsList;
    this.selectAllText = selectAllText;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
