package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockViewETS;

/**
 * Base for the details page binding; it only holds view references, and the subclasses do all
 * styling.
 */
public abstract class DetailsPageBindingBase extends ViewDataBinding {

    public final LiveAnalogClock clock;
    public final BradatraTextView titleText;
    public final LinearLayout layout;
    public final DesignedUIRecyclerView recyclerView;
    public final View divider;
    public final BradatraTextView subtitleText;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final BradatraTextView infoText;
    public final BradatraTextView footerText;
    public final LockViewETS lockView;
    public final FrameLayout overlayLayout;
    public DetailsPageBindingBase(Object bindingComponent, View root, int localFieldCount
        , LiveAnalogClock clock
        , BradatraTextView titleText
        , LinearLayout layout
        , DesignedUIRecyclerView recyclerView
        , View divider
        , BradatraTextView subtitleText
        , ProgressBar progressBar
        , LinearLayout contentLayout
        , BradatraTextView infoText
        , BradatraTextView footerText
        , LockViewETS lockView
        , FrameLayout overlayLayout
    ) {
        // localFieldCount is the number of observable fields the subclass tracks and is passed
        // straight through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.clock = clock;
        this.titleText = titleText;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.footerText = footerText;
        this.lockView = lockView;
        this.overlayLayout = overlayLayout;
    }
}
