/*
 * Binds the views of a player test screen: a LinearLayout root holding an asset id field, a player
 * view, a buffer progress bar and buttons for playing assets, pausing, seeking, picking audio,
 * video and text tracks, and zoom mode. inflate creates the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and returns a binding with all fields
 * set. If any child is absent, it throws instead of returning a partly filled binding. Every field
 * is final and set only by the constructor.
 */
package playerui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradatra.android.player.BradatraPlayerView;

import player.LayoutIds;
import app.downloads.ids.ViewIds;

public final class ActivityPlayerTestBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one or a ClassCastException
   * is thrown.
   */
  public final LinearLayout rootView;

  public final EditText assetIdEditText;

  public final Button audioTrackButton;

  public final ProgressBar bufferProgressBar;

  public final Button pauseButton;

  public final Button playButton;

  public final Button playCustomAssetButton;

  public final Button playDrmAssetButton;

  public final Button playLiveAssetButton;

  public final BradatraPlayerView playerView;

  public final Button seekBackButton;

  public final Button seekForwardButton;

  public final Button textTrackButton;

  public final Button videoTrackButton;

  public final Button zoomModeButton;

  public ActivityPlayerTestBinding(LinearLayout rootView,
      EditText assetIdEditText, Button audioTrackButton,
      ProgressBar bufferProgressBar, Button pauseButton,
      Button playButton, Button playCustomAssetButton,
      Button playDrmAssetButton, Button playLiveAssetButton,
      BradatraPlayerView playerView, Button seekBackButton,
      Button seekForwardButton, Button textTrackButton,
      Button videoTrackButton, Button zoomModeButton) {
    this.rootView = rootView;
    this.assetIdEditText = assetIdEditText;
    this.audioTrackButton = audioTrackButton;
    this.bufferProgressBar = bufferProgressBar;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playCustomAssetButton = playCustomAssetButton;
    this.playDrmAssetButton = playDrmAssetButton;
    this.playLiveAssetButton = playLiveAssetButton;
    this.playerView = playerView;
    this.seekBackButton = seekBackButton;
    this.seekForwardButton = seekForwardButton;
    this.textTrackButton = textTrackButton;
    this.videoTrackButton = videoTrackButton;
    this.zoomModeButton = zoomModeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  public static ActivityPlayerTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // It always inflates unattached and adds by hand, because inflating with attach true returns
    // the parent, while bind needs the layout's own root.
    View root = inflater.inflate(LayoutIds.activity_player_test, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerTestBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each break jumps past the return to the error lines, so lookup order decides which missing
    // view is reported when several are absent.
    missingId: {
      id = ViewIds.assetIdEditText;
      // findChildViewById searches the views below rootView for the id and returns null if none
      // matches.
      EditText assetIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (assetIdEditText == null) {
        break missingId;
      }

      id = ViewIds.audioTrackButton;
      Button audioTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackButton == null) {
        break missingId;
      }

      id = ViewIds.bufferProgressBar;
      ProgressBar bufferProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = ViewIds.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = ViewIds.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ViewIds.playCustomAssetButton;
      Button playCustomAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (playCustomAssetButton == null) {
        break missingId;
      }

      id = ViewIds.playDrmAssetButton;
      Button playDrmAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (playDrmAssetButton == null) {
        break missingId;
      }

      id = ViewIds.playLiveAssetButton;
      Button playLiveAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (playLiveAssetButton == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      BradatraPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.seekBackButton;
      Button seekBackButton = ViewBindings.findChildViewById(rootView, id);
      if (seekBackButton == null) {
        break missingId;
      }

      id = ViewIds.seekFwdButton;
      Button seekForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (seekForwardButton == null) {
        break missingId;
      }

      id = ViewIds.textTrackButton;
      Button textTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (textTrackButton == null) {
        break missingId;
      }

      id = ViewIds.videoTrackButton;
      Button videoTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackButton == null) {
        break missingId;
      }

      id = ViewIds.zoomModeButton;
      Button zoomModeButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomModeButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new ActivityPlayerTestBinding((LinearLayout) rootView, assetIdEditText,
          audioTrackButton, bufferProgressBar, pauseButton, playButton, playCustomAssetButton,
          playDrmAssetButton, playLiveAssetButton, playerView, seekBackButton, seekForwardButton,
          textTrackButton, videoTrackButton, zoomModeButton);
    }
    // The message names the first missing id by its full resource name; an id without a resource
    // name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
