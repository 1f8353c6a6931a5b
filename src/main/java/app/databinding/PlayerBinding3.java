/*
 * Abstract holder for the player screen layout. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding and stores fifteen final fields. includedControls,
 * includedOverlay and includedBanner are typed SeekPositionBinding, PlayerControlsBase and
 * DetailsHeaderBinding rather than widget classes, so subclasses pass those objects in place of
 * views. No styling or data logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.player.NextEpisodeOverlay;
import com.bradatra.android.mamo.ui.views.player.PlayerControllerView;
import com.bradatra.android.mamo.ui.views.player.PlayerFastForwardOverlay;
import com.bradatra.android.mamo.ui.views.player.PlayerMediaSelectionView;
import com.bradatra.android.mamo.ui.views.player.PlayerZappingView;

public abstract class PlayerBinding3 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final SeekPositionBinding includedControls;
    public final ImageView posterImage;
    public final FrameLayout contentFrame;
    /**
     * This is the androidx Toolbar, unlike the BaseThemedToolbar held by ViewableToolbarBinding.
     */
    public final Toolbar toolbar;
    public final PlayerControllerView controllerView;
    public final PlayerFastForwardOverlay fastForwardOverlay;
    public final BradatraTextView titleText;
    public final LinearLayout infoLayout;
    public final PlayerMediaSelectionView mediaSelectionView;
    public final NextEpisodeOverlay nextEpisodeOverlay;
    public final PlayerControlsBase includedOverlay;
    public final PlayerZappingView zappingView;
    public final DetailsHeaderBinding includedBanner;
    public final ImageView logoImage;

    /**
     * Arguments are stored in the order they arrive. posterImage and logoImage are both ImageView,
     * so swapping them at a call compiles but binds the wrong view.
     */
    public PlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout rootLayout,
                            SeekPositionBinding includedControls,
                            ImageView posterImage,
                            FrameLayout contentFrame,
                            Toolbar toolbar,
                            PlayerControllerView controllerView,
                            PlayerFastForwardOverlay fastForwardOverlay,
                            BradatraTextView titleText,
                            LinearLayout infoLayout,
                            PlayerMediaSelectionView mediaSelectionView,
                            NextEpisodeOverlay nextEpisodeOverlay,
                            PlayerControlsBase includedOverlay,
                            PlayerZappingView zappingView,
                            DetailsHeaderBinding includedBanner,
                            ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includedControls = includedControls;
        this.posterImage = posterImage;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.controllerView = controllerView;
        this.fastForwardOverlay = fastForwardOverlay;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.mediaSelectionView = mediaSelectionView;
        this.nextEpisodeOverlay = nextEpisodeOverlay;
        this.includedOverlay = includedOverlay;
        this.zappingView = zappingView;
        this.includedBanner = includedBanner;
        this.logoImage = logoImage;
    }
}
