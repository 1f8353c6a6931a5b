/*
 * Declares the abstract holder for a live event content layout. It keeps final references to
 * twelve child views and one included badge binding, so callers can reach them without lookups. A
 * subclass finds the views and passes them in. This constructor only forwards the component, root
 * and local field count to the base class and stores each reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LiveEventContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding for the included logo layout, not a view.
     */
    @NonNull
    public final app.databinding.CircleLogoLayoutLightBinding badge;
    @NonNull
    public final com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock clock;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView description;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView lastLabel;
    @NonNull
    public final com.bradatra.android.mamo.purchase.views.LockView lockView;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.LinearLayout progressContainer;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView subtitle;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView title;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView timeText;
    @NonNull
    public final android.widget.LinearLayout timeContainer;

    /**
     * The parameter order differs from the field order: clock, title, time container, subtitle,
     * card, badge, image, description, progress, progress container, time text, lock view, then
     * last label. A subclass must pass the views in this order.
     */
    public LiveEventContentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock clock, com.bradatra.android.mamo.common.views.BradatraTextView title, android.widget.LinearLayout timeContainer, com.bradatra.android.mamo.common.views.BradatraTextView subtitle, androidx.cardview.widget.CardView cardView, app.databinding.CircleLogoLayoutLightBinding badge, android.widget.ImageView image, com.bradatra.android.mamo.common.views.BradatraTextView description, android.widget.ProgressBar progress, android.widget.LinearLayout progressContainer, com.bradatra.android.mamo.common.views.BradatraTextView timeText, com.bradatra.android.mamo.purchase.views.LockView lockView, com.bradatra.android.mamo.common.views.BradatraTextView lastLabel) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.clock = clock;
        this.cardView = cardView;
        this.description = description;
        this.image = image;
        this.lastLabel = lastLabel;
        this.lockView = lockView;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.subtitle = subtitle;
        this.title = title;
        this.timeText = timeText;
        this.timeContainer = timeContainer;
    }

}
