/*
 * Abstract binding base for a poster card layout. It keeps its views plus the binding of an
 * included logo layout, all supplied once by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;

public abstract class LockedPosterBinding extends ViewDataBinding {
    public final CircleLogoLayoutLightBinding posterLayout;
    public final ProgressBar progressBar;
    public final CardView cardView;
    public final BradatraTextView titleView;
    public final LockView lockView;
    public final ImageView posterImage;

    /**
     * Unlike the other arguments, posterLayout is a binding object rather than a view.
     */
    public LockedPosterBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleLogoLayoutLightBinding posterLayout, ProgressBar progressBar, CardView cardView, BradatraTextView titleView, LockView lockView, ImageView posterImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterLayout = posterLayout;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.titleView = titleView;
        this.lockView = lockView;
        this.posterImage = posterImage;
    }
}
