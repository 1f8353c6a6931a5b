/*
 * Abstract base that holds the parts of a card: a clock, title, subtitle, description, duration,
 * genre, expiry and locked texts, a badge, lock and checkmark views, an image, two progress bars,
 * containers, and a nested binding for a download item. The constructor only stores the nineteen
 * references the caller has already mapped. It forwards the binding component, root and
 * observed-field count to ViewDataBinding and binds no values itself.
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
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.EllipsizingTextView;

public abstract class LiveEventCardBinding3 extends ViewDataBinding {
    public final LiveAnalogClock clock;
    public final BradatraTextView titleText;
    public final LinearLayout titleContainer;
    public final BradatraTextView subtitleText;
    /**
     * Unlike the other fields, this holds a binding object, not a view.
     */
    public final CircleLogoLayoutLightBinding downloadItem;
    public final ProgressBar downloadProgress;
    public final CardView cardView;
    public final LinearLayout cardContainer;
    public final EllipsizingTextView descriptionText;
    public final BradatraTextView durationText;
    public final ProgressBar progressBar;
    public final LinearLayout badgeContainer;
    public final BradatraTextView badgeText;
    public final LockView lockView;
    public final BradatraTextView lockedText;
    public final BradatraTextView expiryText;
    public final ImageView imageView;
    public final BradatraTextView genreText;
    public final CheckmarkView checkmarkView;

    public LiveEventCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LiveAnalogClock clock
            , BradatraTextView titleText
            , LinearLayout titleContainer
            , BradatraTextView subtitleText
            , CircleLogoLayoutLightBinding downloadItem
            , ProgressBar downloadProgress
            , CardView cardView
            , LinearLayout cardContainer
            , EllipsizingTextView descriptionText
            , BradatraTextView durationText
            , ProgressBar progressBar
            , LinearLayout badgeContainer
            , BradatraTextView badgeText
            , LockView lockView
            , BradatraTextView lockedText
            , BradatraTextView expiryText
            , ImageView imageView
            , BradatraTextView genreText
            , CheckmarkView checkmarkView

    ) {
        // The superclass is built first and the fields are assigned afterwards. They are therefore
        // still unset while ViewDataBinding's constructor runs, so any code reached from there
        // must not rely on them.
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.subtitleText = subtitleText;
        this.downloadItem = downloadItem;
        this.downloadProgress = downloadProgress;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.lockView = lockView;
        this.lockedText = lockedText;
        this.expiryText = expiryText;
        this.imageView = imageView;
        this.genreText = genreText;
        this.checkmarkView = checkmarkView;
    }
}
