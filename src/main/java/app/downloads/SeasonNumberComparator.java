/*
 * Compares two (asset, show) pairs by the season number of the asset's episode, which SeasonSorter
 * needs to order a show's downloads. For each side it looks in the show for the episode whose
 * playable id equals the asset id. A null show, a missing episode or a missing season number gives
 * null. Kotlin's compareValues puts null before any number, so unresolved items sort first:
 * seasons [2, null, 1] come out as [null, 1, 2].
 */
package app.downloads;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

// Orders downloaded episodes by the season number of their episode in the show
public final class SeasonNumberComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Pair firstItem = (Pair)first;
      ViewableInterface.Show firstShow = (ViewableInterface.Show)firstItem.getSecond();
      // secondSeason starts as null and is set only when its show and episode are both found;
      // firstSeason is assigned on every path.
      Integer secondSeason = null;
      Integer firstSeason;
      if (firstShow != null) {
         String assetId = ((DownloadedAsset)firstItem.getFirst()).getAssetId();
         Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
         ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(firstShow, assetId);
         if (episode != null) {
            firstSeason = episode.getSeasonNumber();
         } else {
            firstSeason = null;
         }
      } else {
         firstSeason = null;
      }

      Pair secondItem = (Pair)second;
      ViewableInterface.Show secondShow = (ViewableInterface.Show)secondItem.getSecond();
      if (secondShow != null) {
         String assetId = ((DownloadedAsset)secondItem.getFirst()).getAssetId();
         Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
         ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(secondShow, assetId);
         if (episode != null) {
            secondSeason = episode.getSeasonNumber();
         }
      }

      return ComparisonsKt.compareValues(firstSeason, secondSeason);
   }
}
