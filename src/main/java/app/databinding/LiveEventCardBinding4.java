/*
 * Abstract base for the live event card binding that holds fifteen public final references,
 * fourteen views plus the included circle logo binding, each assigned once in the constructor. A
 * subclass resolves the views from its layout and passes them in this parameter order. The base
 * keeps no other state and adds nothing to ViewDataBinding's rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

public abstract class LiveEventCardBinding4 extends ViewDataBinding {
    /**
     * The fields are public and final, so callers reach the views directly and cannot replace them
     * after construction.
     */
    public final LiveAnalogClock clock;

    public final BradatraTextView title;

    public final LinearLayout container;

    public final BradatraTextView subtitle;

    /**
     * Unlike the other fields, this is a nested binding rather than a view; registering it as a
     * child is left to the subclass.
     */
    public final CircleLogoLayoutLightBinding circleLogo;

    /**
     * recyclerView, message, overlayContainer, lockView, container and image receive the views
     * that LiveEventBindingImpl finds by id rather than by tag.
     */
    public final DesignedUIRecyclerView recyclerView;

    public final BradatraTextView message;

    public final ProgressBar progress;

    public final LinearLayout overlayContainer;

    public final BradatraTextView airingTime;

    public final LockView lockView;

    public final ProgressBar progressBar;

    public final CardView card;

    public final BradatraTextView description;

    public final ImageView image;

    /**
     * Arguments are assigned in declaration order; a subclass passing views in a different order
     * would silently bind the wrong view to a field of the same type, since several share
     * BradatraTextView, ProgressBar or LinearLayout.
     */
    public LiveEventCardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                    LiveAnalogClock clock, BradatraTextView title, LinearLayout container,
                                    BradatraTextView subtitle, CircleLogoLayoutLightBinding circleLogo,
                                    DesignedUIRecyclerView recyclerView, BradatraTextView message,
                                    ProgressBar progress, LinearLayout overlayContainer,
                                    BradatraTextView airingTime, LockView lockView, ProgressBar progressBar,
                                    CardView card, BradatraTextView description, ImageView image) {
        // The local field count goes to ViewDataBinding unchanged; LiveEventBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.circleLogo = circleLogo;
        this.recyclerView = recyclerView;
        this.message = message;
        this.progress = progress;
        this.overlayContainer = overlayContainer;
        this.airingTime = airingTime;
        this.lockView = lockView;
        this.progressBar = progressBar;
        this.card = card;
        this.description = description;
        this.image = image;
    }
}
