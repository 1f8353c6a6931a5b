/*
 * Supplies the notification click action for downloads: every asset id, once null-checked, maps to
 * the single PendingIntent given at construction, so all download notifications open the same
 * target.
 */
package app.download2;

import android.app.PendingIntent;

import com.bradatra.android.downloader.notifications.NotificationPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ClickIntentPresenter implements NotificationPresenter.PendingIntentPresenter {
  public final PendingIntent pendingIntent;
  
  @Override
  @NotNull
  public PendingIntent getClickPendingIntent(@NotNull String assetId) {
     Intrinsics.checkNotNullParameter(assetId, "assetId");
     return this.pendingIntent;
  }
  
  public ClickIntentPresenter(@NotNull PendingIntent pendingIntent) {
     super();
     this.pendingIntent = pendingIntent;
  }
}
