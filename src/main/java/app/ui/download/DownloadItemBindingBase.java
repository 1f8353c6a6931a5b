/*
 * Holds the five views of a download list item as final fields, filled once by the constructor in
 * its parameter order. That order differs from the slot order the subclass reads them in. The
 * local field count is forwarded to ViewDataBinding.
 */
package app.ui.download;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DownloadItemBindingBase extends ViewDataBinding {
  @NonNull
  public final BradatraTextView titleText;

  @NonNull
  public final BradatraTextView subtitleText;

  @NonNull
  public final BradatraTextView durationText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView bookmarkImage;

  public DownloadItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BradatraTextView titleText, BradatraTextView subtitleText, BradatraTextView durationText,
      ImageView posterImage, ImageView bookmarkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.posterImage = posterImage;
    this.bookmarkImage = bookmarkImage;
  }
}
