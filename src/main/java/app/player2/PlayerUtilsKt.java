/*
 * Extension helpers that connect a media3 Player to the app's PlayerController. Some inspect
 * tracks, to tell whether any track is video or to map the selected tracks of a group. Others turn
 * player callbacks (playback state, play-when-ready and loading state) into controller calls such
 * as showBuffering, showPlaying or pause. They read the controller's own state to skip changes
 * that would repeat it. The rest copy MediaItem data into controller metadata and start the
 * periodic position tracker.
 */
package app.player2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import mi.ArrayUtils;
import ri.MetadataBuilder;
import ti.Logger;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerUtilsKt {
  public static final boolean hasVideoTrack(@NotNull Tracks $this$hasVideoTrack) {
     Intrinsics.checkNotNullParameter($this$hasVideoTrack, "<this>");
     Iterable groups = $this$hasVideoTrack.c();
     Intrinsics.checkNotNullExpressionValue(groups, "groups");
     ArrayList trackGroups = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groups, 10));
     for (Tracks.Group group : (Iterable<Tracks.Group>) groups) {
       trackGroups.add(group.c());
    }
     
     // Groups whose a is 0 are dropped here, so the c(0) call below only runs on groups whose a is
     // above zero.
     ArrayList nonEmptyGroups = new ArrayList();
     for (Object trackGroup : trackGroups) {
       if (((TrackGroup) trackGroup).a > 0) {
         nonEmptyGroups.add(trackGroup);
      }
    }
     
     // The first format of each non-empty group decides its kind
     ArrayList formats = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonEmptyGroups, 10));
     for (Object trackGroup : nonEmptyGroups) {
       formats.add(((TrackGroup) trackGroup).c(0));
    }
     
     // Returns true at the first format whose x contains "video", matched case-sensitively.
     // Formats with a null x are skipped, and having no groups or no match gives false.
     for (Object format : formats) {
       String sampleMimeType = ((androidx.media3.common.Format) format).x;
       if (sampleMimeType == null) {
         continue;
      }
       
       Intrinsics.checkNotNullExpressionValue(sampleMimeType, "sampleMimeType");
       if (kotlin.text.StringsKt.contains(sampleMimeType, "video", false)) {
         return true;
      }
    }
     
     return false;
  }
  
  @NotNull
  public static final List mapSelectedTracks(@NotNull Tracks.Group $this$mapSelectedTracks, @NotNull kotlin.jvm.functions.Function1 block) {
     Intrinsics.checkNotNullParameter($this$mapSelectedTracks, "<this>");
     Intrinsics.checkNotNullParameter(block, "block");
     List results = new ArrayList();
     // Covers the selected tracks of the group, with one result per track in index order.
     int trackCount = $this$mapSelectedTracks.a;
     
     // Unselected indexes are skipped, so the result can be shorter than a, and it is empty when
     // nothing is selected.
     for (int i = 0; i < trackCount; i++) {
       if (!$this$mapSelectedTracks.isTrackSelected(i)) {
         continue;
      }
       androidx.media3.common.Format format = $this$mapSelectedTracks.d(i);
       Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(i)");
       results.add(block.invoke(format));
    }
     
     return results;
  }
  
  public static final void handlePlaybackState(@NotNull PlayerController $this$handlePlaybackState, int state, boolean playWhenReady) {
     Intrinsics.checkNotNullParameter($this$handlePlaybackState, "<this>");
     // While the controller is in PLAYING_ADS, every playback state change is ignored.
     if ($this$handlePlaybackState.getState() == ViewUtils.PLAYING_ADS) {
       return;
    } else {
       switch(state) {
      // The cases follow the player's states as the log lines name them: 1 idle, 2 buffering, 3
      // ready, 4 ended; any other value is ignored.
      case 1:
         Logger.debug("PlayerUtils", "entering IDLE");
         // An idle player pauses the controller only if it was in PLAY or PLAYING; the break
         // leaves the switch and reaches pause() below.
         if (ArrayUtils.contains($this$handlePlaybackState.getState(), new ViewUtils[]{ViewUtils.PLAY, ViewUtils.PLAYING})) {
            break;
         }
         return;
      case 2:
         Logger.debug("PlayerUtils", "entering BUFFERING");
         $this$handlePlaybackState.showBuffering();
         return;
      case 3:
         Logger.debug("PlayerUtils", "entering READY");
         // Reaching ready while SEEKING completes the seek before the play-or-pause decision
         // below.
         if ($this$handlePlaybackState.getState() == ViewUtils.SEEKING) {
            $this$handlePlaybackState.finishSeek();
         }
         
         if (playWhenReady) {
            $this$handlePlaybackState.showPlaying();
            return;
         }
         
         // Not playing while already PAUSED returns without calling pause again; any other state
         // breaks out to pause().
         if ($this$handlePlaybackState.getState() == ViewUtils.PAUSED) {
            return;
         }
         break;
      case 4:
         Logger.debug("PlayerUtils", "entering ENDED");
         $this$handlePlaybackState.showEnded();
         return;
      default:
         return;
      }
       
       // Reached only from idle in PLAY or PLAYING, or from ready with playWhenReady false and a
       // state other than PAUSED.
       $this$handlePlaybackState.pause();
    }
  }
  
  public static final void applyMediaItem(@NotNull PlayerController $this$applyMediaItem, @NotNull MediaItem mediaItem) {
     Intrinsics.checkNotNullParameter($this$applyMediaItem, "<this>");
     Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
     MediaItem.h_2 localConfig = mediaItem.b;
     if (localConfig != null) {
       // The uri's authority part and its full string form both go into this first metadata
       // update.
       Uri uri = localConfig.a;
       Intrinsics.checkNotNullExpressionValue(uri, "localConfig.uri");
       String playableRef = uri.getAuthority();
       MetadataBuilder builder = new MetadataBuilder();
       builder.setAuthority(playableRef);
       builder.setUri(uri.toString());
       $this$applyMediaItem.setMetadata(builder);
    }
     
     MediaMetadata mediaMetadata = mediaItem.e;
     Intrinsics.checkNotNullExpressionValue(mediaMetadata, "mediaItem.mediaMetadata");
     // Runs even when b is null, so title and artwork always arrive as a separate, second
     // setMetadata call.
     applyMetadata($this$applyMediaItem, mediaMetadata);
  }
  
  public static final void applyMetadata(@NotNull PlayerController $this$applyMetadata, @NotNull MediaMetadata mediaMetadata) {
     Intrinsics.checkNotNullParameter($this$applyMetadata, "<this>");
     Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
     Uri artworkUri = mediaMetadata.x;
     CharSequence title = mediaMetadata.a;
     MetadataBuilder titleBuilder = new MetadataBuilder();
     // Null values are left unset on the builder, not written as empty strings.
     if (artworkUri != null) {
       titleBuilder.setArtworkUri(artworkUri.toString());
    }
     
     if (title != null) {
       titleBuilder.setTitle(title.toString());
    }
     
     $this$applyMetadata.setMetadata(titleBuilder);
  }
  
  public static final void applyPlayWhenReady(@NotNull PlayerController $this$applyPlayWhenReady, boolean playWhenReady, int state) {
     Intrinsics.checkNotNullParameter($this$applyPlayWhenReady, "<this>");
     if (playWhenReady) {
       $this$applyPlayWhenReady.play();
       // showPlaying is called only when the player is already ready (state 3); in other states
       // play() alone is issued.
       if (state == 3) {
          $this$applyPlayWhenReady.showPlaying();
       }
    } else if ($this$applyPlayWhenReady.getState() != ViewUtils.PAUSED) {
       // Reached only when the controller does not already report PAUSED, so repeated false values
       // do not pause twice.
       $this$applyPlayWhenReady.pause();
    }
     
  }
  
  public static final void handleLoadingState(@NotNull PlayerController $this$handleLoadingState, int state) {
     Intrinsics.checkNotNullParameter($this$handleLoadingState, "<this>");
     // Idle (1) and buffering (2) show loading; ready and ended leave the view unchanged.
     if (state == 1 || state == 2) {
       $this$handleLoadingState.showLoading();
    }
     
  }
  
  public static final void installPositionTracker(@NotNull PlayerController $this$installPositionTracker, @NotNull Player player) {
     Intrinsics.checkNotNullParameter($this$installPositionTracker, "<this>");
     Intrinsics.checkNotNullParameter(player, "player");
     // Reads the player position every 150 ms
     $this$installPositionTracker.schedule(new PlayerController.Task(150L, $this$installPositionTracker, player, CurrentPositionReader.INSTANCE));
     PlayerController.Task task = $this$installPositionTracker.getPositionTask();
     if (task != null) {
       task.cancel();
    }
     
  }
}
