/*
 * Turns one downloaded asset into a kotlin.Pair of the asset and a video viewable, packaged as a
 * one-argument Kotlin function. It tries the movie parse first and the program parse only when
 * that yields null. DownloadPresenter.loadDownloads maps every asset through INSTANCE before
 * removing duplicates by the viewable's id.
 */
package app.downloads;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import app.download.DownloadedAssetsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetViewablePairMapper extends Lambda implements Function1 {
   public static final AssetViewablePairMapper INSTANCE = new AssetViewablePairMapper();

   public AssetViewablePairMapper() {
      super(1);
   }

   public final Pair toPair(DownloadedAsset asset) {
      Intrinsics.checkNotNull(asset);
      ViewableInterface.VideoViewable viewable = DownloadedAssetsKt.parseMovie(asset);
      // A null movie falls back to the program parse. If that is null too, the pair carries null,
      // which ViewableBradatraIdMapper turns into a null id.
      if (viewable == null) {
         viewable = DownloadedAssetsKt.parseProgram(asset);
      }

      return new Pair<DownloadedAsset, ViewableInterface.VideoViewable>(asset, viewable);
   }

   @Override
   public Object invoke(Object asset) {
      return this.toPair((DownloadedAsset)asset);
   }
}
