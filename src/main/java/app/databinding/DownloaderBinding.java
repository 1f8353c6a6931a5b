package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView;

/**
 * Base for a download row. actionBar is a nested CircleLogoLayoutLightBinding and the rest are plain views.
 */
public abstract class DownloaderBinding extends ViewDataBinding {
    public final BradatraTextView titleText;
    public final CircleLogoLayoutLightBinding actionBar;
    public final LinearLayout layout;
    public final BradatraTextView subtitleText;
    public final DownloaderControlView downloaderControl;
    public final BradatraTextView sizeText;
    public final ProgressBar progressBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final BradatraTextView statusText;
    public final BradatraTextView durationText;

    /**
     * Argument order has to match the subclass's super call, because several parameters share a
     * type. A swapped pair of text views would still compile.
     */
    public DownloaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BradatraTextView titleText, CircleLogoLayoutLightBinding actionBar, LinearLayout layout
        , BradatraTextView subtitleText, DownloaderControlView downloaderControl
        , BradatraTextView sizeText, ProgressBar progressBar, ImageView firstImage
        , ImageView secondImage, BradatraTextView statusText, BradatraTextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionBar = actionBar;
        this.layout = layout;
        this.subtitleText = subtitleText;
        this.downloaderControl = downloaderControl;
        this.sizeText = sizeText;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.statusText = statusText;
        this.durationText = durationText;
    }
}
