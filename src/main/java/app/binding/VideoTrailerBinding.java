/*
 * Abstract binding base shared by the plain and the card trailer bindings, exposing the loading
 * indicator, the video and non-video layouts, the title and the web view as final fields. Each
 * subclass maps its own layout and chooses what to pass for each of them.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.trailer.VideoEnabledWebView;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class VideoTrailerBinding extends ViewDataBinding {

  public final ProgressBar loadingIndicator;
  public final RelativeLayout nonVideoLayout;
  public final BradatraTextView title;
  public final VideoEnabledWebView videoEnabledWebView;
  public final RelativeLayout videoLayout;

  /**
   * The web view arrives as videoView and is stored in videoEnabledWebView; title may be null, as
   * the plain trailer binding passes.
   */
  public VideoTrailerBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ProgressBar loadingIndicator,
      RelativeLayout nonVideoLayout,
      BradatraTextView title,
      VideoEnabledWebView videoView,
      RelativeLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.nonVideoLayout = nonVideoLayout;
    this.title = title;
    this.videoEnabledWebView = videoView;
    this.videoLayout = videoLayout;
  }
}
