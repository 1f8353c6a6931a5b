/*
 * Singleton entry point that wires the app to the download library. It builds a data manager from
 * the app's playback, query and REST services. It turns a finished download into an OfflineMedia
 * for offline playback, and it registers the notification presenter whose click reopens the app.
 * The methods keep no state between calls; each creates its own download manager or services from
 * the given context. installNotificationPresenter writes a global setting, so calling it again
 * replaces the presenter set before.
 */
package app.download2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.util.BradatraDownloadPreferences;
import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.data.MamoDataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.PlaybackServiceImpl;
import je.DataSourceProvider;
import app.api.RestServicesProvider;
import app.download.notification.DownloadNotificationPresenter;
import app.offline.OfflineMedia;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFacade {
  @NotNull
  public static final DownloadFacade INSTANCE;
  
  @NotNull
  public final DataManager createDataManager(@NotNull Context context) {
     Intrinsics.checkNotNullParameter(context, "context");
     PlaybackServiceImpl playbackService = new PlaybackServiceImpl(context);
     DataSourceProvider dataSourceProvider = new DataSourceProvider(QueryService.Companion.getInstance(), context, null);
     QueryService queryService = QueryService.Companion.getInstance();
     return new MamoDataManager(RestServicesProvider.INSTANCE, queryService, playbackService, dataSourceProvider);
  }
  
  @Nullable
  public final OfflineMedia getPlaybackSource(@NotNull Context context, @NotNull String playableId) {
     Intrinsics.checkNotNullParameter(context, "context");
     Intrinsics.checkNotNullParameter(playableId, "playableId");
     BradatraDownloadManager manager = new BradatraDownloadManager(context, true);
     DownloadedAsset download = manager.getDownloadedAsset(playableId);
     // Stays null, so the caller gets null, when the asset is unknown or not yet in state 3.
     OfflineMedia media = null;
     if (download != null) {
       download.getAssetId();
       // Only fully downloaded assets can be played offline
       if (download.getState() == 3) {
         String mpdUri = download.getMpdUri();
         Intrinsics.checkNotNullExpressionValue(mpdUri, "getMpdUri(...)");
         String licenseUri = download.getLicenseUri();
         int mediaQualityId = download.getMediaQualityId();
         Boolean enhancedDrm = download.getEnhancedDRM();
         Intrinsics.checkNotNullExpressionValue(enhancedDrm, "getEnhancedDRM(...)");
         // OfflineMedia takes the enhanced DRM setting as an int: 1 for true, 0 for false.
         int enhancedDrmFlag = enhancedDrm ? 1 : 0;
         media = new OfflineMedia(mpdUri, licenseUri, mediaQualityId, enhancedDrmFlag);
      }
    }
     
     return media;
  }
  
  public final void installNotificationPresenter(@NotNull Context context) {
     Intrinsics.checkNotNullParameter(context, "context");
     // Null when the package has no launcher activity; in that case neither the flags nor the
     // extra are added.
     Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
     if (intent != null) {
       // With FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK, tapping
       // starts the launcher activity in a fresh task.
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } else {
       intent = null;
    }
     
     if (intent != null) {
       intent.putExtra("fromDownload", true);
    }
     
     // From API 23 the flags add FLAG_IMMUTABLE to FLAG_UPDATE_CURRENT; request code 0
     // means each call updates the same PendingIntent.
     PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
     // Stored through the download preferences, so notifications created afterwards use this
     // single click intent for every asset.
     BradatraDownloadPreferences.setNotificationPresenter(new DownloadNotificationPresenter(new ClickIntentPresenter(pendingIntent)));
  }
  
  static {
     // Created once when the class is initialised; the class has no instance fields, so this
     // shared instance is all callers need.
     INSTANCE = new DownloadFacade();
  }
}
