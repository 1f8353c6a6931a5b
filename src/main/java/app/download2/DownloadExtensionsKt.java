/*
 * Small helpers around downloads. Two of them read and write the preferred download quality in
 * shared preferences under "download.quality". The others read a license expiry, stop an active
 * download, or check whether any downloads exist. Helpers that need a download manager build a new
 * one on each call instead of sharing one.
 */
package app.download2;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadExtensionsKt {
  public static final int getDownloadQuality(@NotNull SharedPreferencesHelper $this$downloadQuality, @NotNull Context context) {
     Intrinsics.checkNotNullParameter($this$downloadQuality, "<this>");
     Intrinsics.checkNotNullParameter(context, "context");
     SharedPreferences preferences = $this$downloadQuality.getPreferences(context);
     // Returns 0 when no quality has been stored yet.
     return preferences.getInt("download.quality", 0);
  }
  
  public static final void setDownloadQuality(@NotNull SharedPreferencesHelper $this$downloadQuality, @NotNull Context context, int value) {
     Intrinsics.checkNotNullParameter($this$downloadQuality, "<this>");
     Intrinsics.checkNotNullParameter(context, "context");
     // apply updates the in-memory preferences at once and writes to disk in the background, so a
     // following getDownloadQuality already sees the new value.
     $this$downloadQuality.getPreferences(context).edit().putInt("download.quality", value).apply();
  }
  
  @Nullable
  public static final Long getLicenseExpiration(@NotNull Context $this$licenseExpiration, @NotNull String assetId) {
     Intrinsics.checkNotNullParameter($this$licenseExpiration, "<this>");
     Intrinsics.checkNotNullParameter(assetId, "assetId");
     BradatraDownloadManager manager = new BradatraDownloadManager($this$licenseExpiration, true);
     DownloadedAsset asset = manager.getDownloadedAsset(assetId);
     // Null when the manager has no record for the asset; otherwise the stored expiration, boxed
     // as a Long.
     return asset != null ? Long.valueOf(asset.getLicenseExpiration()) : null;
  }
  
  public static final void stopIfDownloading(@NotNull BradatraDownloadManager $this$stopIfDownloading, @NotNull String assetId) {
     Intrinsics.checkNotNullParameter($this$stopIfDownloading, "<this>");
     Intrinsics.checkNotNullParameter(assetId, "assetId");
     DownloadedAsset asset = $this$stopIfDownloading.getDownloadedAsset(assetId);
     // Only an asset whose state is 1 is stopped; missing assets and any other state are left
     // alone, so calling this for an unknown id does nothing.
     if (asset != null && asset.getState() == 1) {
       $this$stopIfDownloading.stopDownload(assetId);
    }
  }
  
  public static final boolean hasDownloads(@NotNull Context $this$hasDownloads) {
     Intrinsics.checkNotNullParameter($this$hasDownloads, "<this>");
     BradatraDownloadManager manager = new BradatraDownloadManager($this$hasDownloads, true);
     List assets = manager.getAllDownloadedAssets();
     // A null list from the manager counts the same as an empty one.
     boolean hasAny = assets != null && !assets.isEmpty();
     return hasAny;
  }
}
