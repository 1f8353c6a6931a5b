/*
 * Abstract base for a player screen. It holds a nested ads-overlay binding, a player view, an
 * overlay view, two frame containers, a poster image, a progress bar and a status text. All eight
 * references are final and are set once from constructor arguments, after ViewDataBinding receives
 * the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.player.PlayerOverlayView;
import com.bradatra.android.player.BradatraPlayerView;

public abstract class PlayerBinding extends ViewDataBinding {
    /**
     * The only binding-typed field; the other seven are views.
     */
    public final AdsOverlayBaseBinding adsOverlay;
    public final FrameLayout playerContainer;
    public final BradatraPlayerView contentPlayer;
    public final FrameLayout overlayContainer;
    public final PlayerOverlayView playerOverlay;
    public final ImageView posterImage;
    public final ProgressBar progressBar;
    public final BradatraTextView statusText;

    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdsOverlayBaseBinding adsOverlay
            , FrameLayout playerContainer
            , BradatraPlayerView contentPlayer
            , FrameLayout overlayContainer
            , PlayerOverlayView playerOverlay
            , ImageView posterImage
            , ProgressBar progressBar
            , BradatraTextView statusText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsOverlay = adsOverlay;
        this.playerContainer = playerContainer;
        this.contentPlayer = contentPlayer;
        this.overlayContainer = overlayContainer;
        this.playerOverlay = playerOverlay;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
