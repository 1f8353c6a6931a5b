/*
 * Holds the three views of the download button as final fields, each assigned once by the
 * constructor in its parameter order. The local field count is forwarded to ViewDataBinding, and
 * DownloadButtonBinding passes 0.
 */
package app.ui.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

public abstract class DownloadButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final PieChartProgressBar downloadProgressChart;

  @NonNull
  public final ImageView iconView;

  public DownloadButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer, PieChartProgressBar downloadProgressChart, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.downloadProgressChart = downloadProgressChart;
    this.iconView = iconView;
  }
}
