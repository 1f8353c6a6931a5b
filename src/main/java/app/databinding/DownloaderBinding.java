package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.downloads.ui.episodeDownloadCv.DownloaderControlView;

/**
 * Base for a download row. actionBar is a nested CircleLogoLayoutLightBinding and the rest are plain views.
 */
public abstract class DownloaderBinding extends ViewDataBinding {
    public final BradatraTextView availabilityTv;
    public final CircleLogoLayoutLightBinding actionBar;
    public final LinearLayout layout;
    public final BradatraTextView episodeDescriptionTv;
    public final DownloaderControlView episodeDownloadCv;
    public final BradatraTextView episodeEntitledTimeLeft;
    public final ProgressBar episodePb;
    public final ImageView episodePlayPauseBtn;
    public final ImageView episodeRowIv;
    public final BradatraTextView episodeSubTitleTv;
    public final BradatraTextView episodeTitleTv;

    /**
     * Argument order has to match the subclass's super call, because several parameters share a
     * type. A swapped pair of text views would still compile.
     */
    public DownloaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BradatraTextView availabilityTv, CircleLogoLayoutLightBinding actionBar, LinearLayout layout
        , BradatraTextView episodeDescriptionTv, DownloaderControlView episodeDownloadCv
        , BradatraTextView episodeEntitledTimeLeft, ProgressBar episodePb, ImageView episodePlayPauseBtn
        , ImageView episodeRowIv, BradatraTextView episodeSubTitleTv, BradatraTextView episodeTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availabilityTv = availabilityTv;
        this.actionBar = actionBar;
        this.layout = layout;
        this.episodeDescriptionTv = episodeDescriptionTv;
        this.episodeDownloadCv = episodeDownloadCv;
        this.episodeEntitledTimeLeft = episodeEntitledTimeLeft;
        this.episodePb = episodePb;
        this.episodePlayPauseBtn = episodePlayPauseBtn;
        this.episodeRowIv = episodeRowIv;
        this.episodeSubTitleTv = episodeSubTitleTv;
        this.episodeTitleTv = episodeTitleTv;
    }
}
