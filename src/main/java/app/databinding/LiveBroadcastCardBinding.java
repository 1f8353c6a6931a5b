/*
 * Abstract binding base that stores the seventeen references of a live broadcast card: a clock,
 * text views, two images, two progress bars, a lock view, layouts and one nested
 * CircleLogoLayoutLightBinding. A subclass maps the views from the inflated layout and passes them
 * to the constructor. The base only assigns them and forwards the binding component, root and
 * local field count to ViewDataBinding; it binds nothing itself.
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

public abstract class LiveBroadcastCardBinding extends ViewDataBinding {
    public final LiveAnalogClock clock;

    public final BradatraTextView title;

    public final LinearLayout infoLayout;

    public final BradatraTextView subtitle;

    public final CardView card;

    /**
     * A nested binding for the included circle logo layout, not a view.
     */
    public final CircleLogoLayoutLightBinding actions;

    public final BradatraTextView timeText;

    public final ImageView thumbnail;

    public final BradatraTextView genreText;

    public final ProgressBar progress;

    public final LinearLayout footer;

    public final BradatraTextView durationText;

    public final LockView lock;

    public final ImageView backgroundImage;

    public final ProgressBar liveProgress;

    public final LinearLayout liveProgressContainer;

    public final LinearLayout containerLayout;

    /**
     * The parameters arrive in the same order as the fields, and each one is stored as given with
     * no null check.
     */
    public LiveBroadcastCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LiveAnalogClock clock, BradatraTextView title, LinearLayout infoLayout,
            BradatraTextView subtitle, CardView card, CircleLogoLayoutLightBinding actions,
            BradatraTextView timeText, ImageView thumbnail, BradatraTextView genreText,
            ProgressBar progress, LinearLayout footer, BradatraTextView durationText, LockView lock,
            ImageView backgroundImage, ProgressBar liveProgress, LinearLayout liveProgressContainer,
            LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.title = title;
        this.infoLayout = infoLayout;
        this.subtitle = subtitle;
        this.card = card;
        this.actions = actions;
        this.timeText = timeText;
        this.thumbnail = thumbnail;
        this.genreText = genreText;
        this.progress = progress;
        this.footer = footer;
        this.durationText = durationText;
        this.lock = lock;
        this.backgroundImage = backgroundImage;
        this.liveProgress = liveProgress;
        this.liveProgressContainer = liveProgressContainer;
        this.containerLayout = containerLayout;
    }
}
