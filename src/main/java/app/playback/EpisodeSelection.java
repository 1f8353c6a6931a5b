/*
 * Pairs a non-null episode with a selected flag, both public and final, and exposes each through a
 * getter. Its shape matches EpisodeEntry, but the flag also has an isSelected getter.
 */
package app.playback;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeSelection {
   public final ViewableInterface.VideoViewable.Episode episode;
   public final boolean selected;

   public EpisodeSelection(ViewableInterface.VideoViewable.Episode episode, boolean selected) {
      Intrinsics.checkNotNullParameter(episode, "episode");
      this.episode = episode;
      this.selected = selected;
   }

   public final ViewableInterface.VideoViewable.Episode getEpisode() {
      return this.episode;
   }

   public final boolean isSelected() {
      return this.selected;
   }
}
