/*
 * Holds the nine views of a download list item as public final fields, assigned once through the
 * constructor. A subclass locates the views in the inflated layout and passes them in the
 * parameter order shown. The binding component, the root and the count of observed fields go
 * straight to ViewDataBinding.
 */
package app.ui.download;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

public abstract class ItemDownloadBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final BradatraTextView headerText;
    public final PieChartProgressBar progressBar;
    public final BradatraTextView titleText;
    public final BradatraTextView subtitleText;
    public final BradatraTextView statusText;
    public final ImageView posterImage;
    public final CheckmarkView removeCheck;
    public final ImageView playImage;

    /**
     * _localFieldCount is passed through unchanged. ItemDownloadAltBindingImpl passes 0 because it
     * observes no fields.
     */
    public ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, BradatraTextView headerText, PieChartProgressBar progressBar,
            BradatraTextView titleText, BradatraTextView subtitleText, BradatraTextView statusText,
            ImageView posterImage,
            CheckmarkView removeCheck,
            ImageView playImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.posterImage = posterImage;
        this.removeCheck = removeCheck;
        this.playImage = playImage;
    }
}
