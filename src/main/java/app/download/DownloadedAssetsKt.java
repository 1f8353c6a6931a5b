/*
 * Extension helpers on a downloaded asset: one turns the stored license expiration, in epoch
 * seconds, into whole days left, and the others read the asset's serialized JSON metadata into a
 * movie, program or show model using the factory's excluding Gson. Movie and program parsing catch
 * JsonParseException, print its stack trace and return null. Show parsing has no catch, so a
 * malformed payload throws to the caller.
 */
package app.download;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.internal.MamoGsonFactory;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import app.extensions.AndroidExtensionsKt;
import com.google.gson.JsonParseException;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public abstract class DownloadedAssetsKt {
   public static final long getLicenseDaysLeft(DownloadedAsset asset) {
      Intrinsics.checkNotNullParameter(asset, "<this>");
      // Expiration and current time are both in seconds, and toDays truncates, so 90000 seconds
      // left (25 hours) gives 1 whole day plus 1, which reports 2.
      TimeUnit seconds = TimeUnit.SECONDS;
      // Adding one counts the current partial day, so a license expiring in 10 hours reports 1
      // day; an expired license reports 0.
      long secondsLeft = asset.getLicenseExpiration() - AndroidExtensionsKt.currentTimeSeconds();
      return secondsLeft > 0L ? seconds.toDays(secondsLeft) + 1L : 0L;
   }

   public static final ViewableInterface.VideoViewable.Movie parseMovie(DownloadedAsset asset) {
      Intrinsics.checkNotNullParameter(asset, "<this>");
      ViewableInterface.VideoViewable.Movie movie;
      try {
         movie = (ViewableInterface.VideoViewable.Movie)MamoGsonFactory.INSTANCE.getExcludingGson().fromJson(asset.getSerializedMetadata(), ViewableInterface.VideoViewable.Movie.class);
      } catch (JsonParseException exception) {
         exception.printStackTrace();
         movie = null;
      }

      return movie;
   }

   public static final ViewableInterface.VideoViewable.Program parseProgram(DownloadedAsset asset) {
      Intrinsics.checkNotNullParameter(asset, "<this>");
      ViewableInterface.VideoViewable.Program program;
      try {
         program = (ViewableInterface.VideoViewable.Program)MamoGsonFactory.INSTANCE.getExcludingGson().fromJson(asset.getSerializedMetadata(), ViewableInterface.VideoViewable.Program.class);
      } catch (JsonParseException exception) {
         exception.printStackTrace();
         program = null;
      }

      return program;
   }

   public static final ViewableInterface.Show parseShow(DownloadedAsset asset) {
      Intrinsics.checkNotNullParameter(asset, "<this>");
      return (ViewableInterface.Show)MamoGsonFactory.INSTANCE.getExcludingGson().fromJson(asset.getSerializedMetadata(), ViewableInterface.Show.class);
   }
}
