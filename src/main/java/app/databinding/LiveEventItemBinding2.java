/*
 * Abstract holder for a live event item layout with eighteen fields. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then copies each argument into
 * the final field of the same name. Adding or reordering a view means changing both this parameter
 * list and every subclass call. No styling or data logic lives here.
 */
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

/**
 * Holds the views of a live event item; the subclass fills each field, including the nested
 * CircleLogoLayoutLightBinding.
 */
public abstract class LiveEventItemBinding2 extends ViewDataBinding {
    public final LiveAnalogClock liveClock;
    public final BradatraTextView titleText;
    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final BradatraTextView subtitleText;
    /**
     * Held as a CircleLogoLayoutLightBinding rather than as a View, so the logo content is reached
     * through that object.
     */
    public final CircleLogoLayoutLightBinding includedLayout;
    /**
     * progressBar and loadingProgress are separate ProgressBar parameters. Swapping them at a call
     * site compiles but binds the wrong view.
     */
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final BradatraTextView descriptionText;
    public final ProgressBar loadingProgress;
    public final LinearLayout statusLayout;
    public final BradatraTextView timeText;
    public final LockView lockView;
    public final BradatraTextView ratingText;
    public final BradatraTextView durationText;
    public final BradatraTextView genreText;
    public final ImageView iconImage;
    public final BradatraTextView badgeText;

    /**
     * Among the parameters are eight BradatraTextView values in a row of same-typed slots. An
     * argument out of order still compiles but stores the wrong view in the field.
     */
    public LiveEventItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   LiveAnalogClock liveClock,
                                   BradatraTextView titleText,
                                   LinearLayout contentLayout,
                                   LinearLayout detailsLayout,
                                   BradatraTextView subtitleText,
                                   CircleLogoLayoutLightBinding includedLayout,
                                   ProgressBar progressBar,
                                   CardView cardView,
                                   BradatraTextView descriptionText,
                                   ProgressBar loadingProgress,
                                   LinearLayout statusLayout,
                                   BradatraTextView timeText,
                                   LockView lockView,
                                   BradatraTextView ratingText,
                                   BradatraTextView durationText,
                                   BradatraTextView genreText,
                                   ImageView iconImage,
                                   BradatraTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveClock = liveClock;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.subtitleText = subtitleText;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.loadingProgress = loadingProgress;
        this.statusLayout = statusLayout;
        this.timeText = timeText;
        this.lockView = lockView;
        this.ratingText = ratingText;
        this.durationText = durationText;
        this.genreText = genreText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
    }
}
