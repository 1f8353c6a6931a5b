/*
 * Binds the four inner views of a player view: content frame, shutter, subtitle view and surface
 * view. inflate places the layout's views directly into a parent that must not be null, then binds
 * against that parent. The parent itself is therefore the binding's root. bind looks up each child
 * by id and throws on the first one it cannot find.
 */
package playerui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import player.LayoutIds;
import app.downloads.ids.ViewIds;

public final class BradatraPlayerViewBinding implements ViewBinding {
  public final View rootView;

  public final AspectRatioFrameLayout contentFrame;

  public final View shutterView;

  public final SubtitleView subtitleView;

  public final SurfaceView surfaceView;

  public BradatraPlayerViewBinding(View rootView,
      AspectRatioFrameLayout contentFrame, View shutterView,
      SubtitleView subtitleView, SurfaceView surfaceView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.shutterView = shutterView;
    this.subtitleView = subtitleView;
    this.surfaceView = surfaceView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BradatraPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is always inflated into a parent, so a null parent is rejected at once with its
    // own message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the inflated views end up inside the
    // parent's hierarchy.
    inflater.inflate(LayoutIds.bradatra_player_view, parent);
    // The parent is bound as root, so getRoot returns the caller's ViewGroup, not a separate
    // inflated view.
    return bind(parent);
  }

  public static BradatraPlayerViewBinding bind(View rootView) {
    int id;
    // Lookup order is content frame, shutter, subtitle, surface; the first null ends the search
    // and goes to the error lines.
    missingId: {
      id = ViewIds.playerContentFrame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.playerShutter;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = ViewIds.playerSubtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.playerSurfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new BradatraPlayerViewBinding(rootView, contentFrame, shutterView, subtitleView,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
