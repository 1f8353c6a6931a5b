/*
 * Turns one downloaded asset into a kotlin.Pair of the asset and the show parsed from it, packaged
 * as a one-argument Kotlin function. DownloadPresenter.loadShowDownloads maps each asset through
 * INSTANCE. ShowIdMatcher and SeasonNumberComparator then read the show from the pair's second
 * slot.
 */
package app.downloads;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import app.download.DownloadedAssetsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pairs each asset with its parsed show, the list's row type.
 */
public final class AssetShowTripleMapper extends Lambda implements Function1 {
   public static final AssetShowTripleMapper INSTANCE = new AssetShowTripleMapper();

   public AssetShowTripleMapper() {
      super(1);
   }

   public final Pair toTriple(DownloadedAsset asset) {
      Intrinsics.checkNotNull(asset);
      ViewableInterface.Show show = DownloadedAssetsKt.parseShow(asset);
      return new Pair(asset, show);
   }

   @Override
   public Object invoke(Object asset) {
      // This untyped entry point is what the Rx chain calls. Any element that is not a
      // DownloadedAsset fails the cast with ClassCastException.
      return this.toTriple((DownloadedAsset)asset);
   }
}
