/*
 * Pairs a non-null episode with a selected flag. Both fields are public and final, and only the
 * episode also has a getter; the flag is read through the field.
 */
package app.playback;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeEntry {
   public final ViewableInterface.VideoViewable.Episode episode;
   public final boolean selected;

   public EpisodeEntry(ViewableInterface.VideoViewable.Episode episode, boolean selected) {
      Intrinsics.checkNotNullParameter(episode, "episode");
      this.episode = episode;
      this.selected = selected;
   }

   public final ViewableInterface.VideoViewable.Episode getEpisode() {
      return this.episode;
   }
}
