/*
 * Declares an abstract binding that gives callers direct, final references to nine views of one
 * layout: two text views, an action button, two progress bars, two images, a skip button and the
 * enclosing relative layout. A subclass constructor finds the views and passes them up; this type
 * binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.ads.AdsSkipButton;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class AdsOverlayBaseBinding extends ViewDataBinding {
    public final BradatraTextView primaryText;
    public final BradatraTextView secondaryText;
    public final UnderlineButton actionButton;
    public final ProgressBar firstProgress;
    public final ImageView firstImage;
    public final ProgressBar secondProgress;
    public final AdsSkipButton skipButton;
    public final ImageView closeImage;
    public final RelativeLayout overlayLayout;

    /**
     * Forwards the first three arguments to ViewDataBinding, then stores each view in its
     * same-named field. Argument order matters: several parameters share a type, so a swapped pair
     * still compiles but wires the wrong view.
     */
    public AdsOverlayBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final BradatraTextView primaryText
        , final BradatraTextView secondaryText
        , final UnderlineButton actionButton
        , final ProgressBar firstProgress
        , final ImageView firstImage
        , final ProgressBar secondProgress
        , final AdsSkipButton skipButton
        , final ImageView closeImage
        , final RelativeLayout overlayLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionButton = actionButton;
        this.firstProgress = firstProgress;
        this.firstImage = firstImage;
        this.secondProgress = secondProgress;
        this.skipButton = skipButton;
        this.closeImage = closeImage;
        this.overlayLayout = overlayLayout;
    }

}
