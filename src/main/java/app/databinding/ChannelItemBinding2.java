/*
 * Stores eighteen references for a channel item layout, one per final field, each set once by the
 * constructor from a subclass's arguments. Seventeen of them are views, such as a live clock, text
 * views, two progress bars, a card, a lock view and an image. One, imageBinding, is the binding
 * object of an included logo layout rather than a view. The class adds no binding behavior of its
 * own, so subclasses supply flag handling and view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.EllipsizingTextView;

public abstract class ChannelItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LiveAnalogClock clock;

    @NonNull
    public final BradatraTextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BradatraTextView subtitleText;

    /**
     * A binding object for an included layout, not a view, so its views are reached through it. A
     * subclass passes invalidation and execution on to it, the way the concrete bindings here do
     * for their includes.
     */
    @NonNull
    public final CircleLogoLayoutLightBinding imageBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * Uses an ellipsizing text view type rather than the text view type that the other text fields
     * share.
     */
    @NonNull
    public final EllipsizingTextView descriptionText;

    @NonNull
    public final BradatraTextView durationText;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final BradatraTextView statusText;

    @NonNull
    public final LockView lockView;

    @NonNull
    public final BradatraTextView ratingText;

    @NonNull
    public final BradatraTextView timeText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final BradatraTextView badgeText;

    /**
     * The parameter order must match the argument order in the subclass constructors. Swapping two
     * views of the same type, such as two BradatraTextViews or the two ProgressBars, compiles but
     * binds the wrong view.
     */
    public ChannelItemBinding2(Object bindingComponent, View root, int localFieldCount
            , LiveAnalogClock clock
            , BradatraTextView titleText
            , LinearLayout contentLayout
            , BradatraTextView subtitleText
            , CircleLogoLayoutLightBinding imageBinding
            , ProgressBar progressBar
            , CardView cardView
            , LinearLayout actionsLayout
            , EllipsizingTextView descriptionText
            , BradatraTextView durationText
            , ProgressBar secondProgressBar
            , LinearLayout footerLayout
            , BradatraTextView statusText
            , LockView lockView
            , BradatraTextView ratingText
            , BradatraTextView timeText
            , ImageView logoImage
            , BradatraTextView badgeText
    ) {
        // localFieldCount goes to the base binding, which sizes its observed-field tracking from
        // it; the eighteen references are then stored exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.clock = clock;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.imageBinding = imageBinding;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.actionsLayout = actionsLayout;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.secondProgressBar = secondProgressBar;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.lockView = lockView;
        this.ratingText = ratingText;
        this.timeText = timeText;
        this.logoImage = logoImage;
        this.badgeText = badgeText;
    }
}
