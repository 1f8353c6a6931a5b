package app.downloads;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import app.download.DownloadedAssetsKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a triple of asset, parsed show and a count that is always 0, because per-item counts are
 * not used in the show list.
 */
public final class AssetShowTripleMapper extends Lambda implements Function1 {
   public static final AssetShowTripleMapper INSTANCE = new AssetShowTripleMapper();

   public AssetShowTripleMapper() {
      super(1);
   }

   public final Triple toTriple(DownloadedAsset asset) {
      Intrinsics.checkNotNull(asset);
      ViewableInterface.Show show = DownloadedAssetsKt.parseShow(asset);
      Integer count = 0;
      return new Triple(asset, show, count);
   }

   @Override
   public Object invoke(Object asset) {
      return this.toTriple((DownloadedAsset)asset);
   }
}
