/*
 * Builds the notification shown while the downloader service works on an asset. Each
 * getServiceNotification call reuses one builder held in a field and rebuilds it, with a pause or
 * resume action, only when the status differs from the previous call. It then refreshes progress,
 * title, large icon, status text and click intent. Title and icon come from the asset's serialized
 * metadata, parsed as a movie, then a program, then a show, and the icon arrives later through a
 * Glide BitmapTarget that writes into the shared builder.
 */
package app.download.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.database.WrappedDownloadedAsset;
import com.bradatra.android.downloader.notifications.NotificationPresenter;
import com.bradatra.android.downloader.service.DownloaderService;
import com.bradatra.android.mamo.api.internal.MamoGsonFactory;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import androidx.core.app.NotificationCompat;

import app.download.DownloadedAssetsKt;
import app.downloads.ids.DrawableIds;
import app.extensions.LoggingExtensions;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringResources;
import app.res.StringRes;
import app.ui.binding.ConfigProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/*
 * [DownloadNotificationPresenter] Class responsible for providing notifications related to
 * asset downloads
 */
public final class DownloadNotificationPresenter implements NotificationPresenter {

    /**
     * Shared between calls and with the image callback; null until the first
     * getServiceNotification call, and replaced whenever the status changes.
     */
    public NotificationCompat.Builder builder;

    /**
     * Status seen by the previous call; null before the first call, which forces the first build.
     */
    public Integer lastStatus;

    /**
     * May be null, in which case no content intent is set.
     */
    public final NotificationPresenter.PendingIntentPresenter pendingIntentPresenter;

    public final Gson gson;

    public DownloadNotificationPresenter(NotificationPresenter.PendingIntentPresenter pendingIntentPresenter) {
        this.pendingIntentPresenter = pendingIntentPresenter;
        gson = MamoGsonFactory.INSTANCE.getExcludingGson();
    }

    @Override
    public Notification getServiceNotification(Context context, final DownloadedAsset incomingAsset, int status, int userFriendlyProgress, int totalProgress, boolean inDeterminate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(incomingAsset, "asset");
        // Wrapped so the asset id can be read for the action intent, the status text and the click
        // intent.
        WrappedDownloadedAsset downloadedAsset = new WrappedDownloadedAsset(incomingAsset);
        LoggingExtensions.logDebug(DownloadNotificationPresenter.this, "the asset metadata: " + incomingAsset.getSerializedMetadata());
        // Applied only when metadata exists but none of the parsers yields a viewable; with no
        // metadata the builder keeps whatever title it already had.
        String title = "";

        // The builder and its action are only recreated when the status changes
        Integer status2 = this.lastStatus;
        // The Integer is unboxed for the comparison. A repeated status keeps the old builder and
        // its single action, so actions are not added again on each progress update; statuses 1,
        // 1, 2 build the builder twice.
        if (status2 == null || status2 != status) {
            // Channel id "Downloader"; ongoing, so the user cannot swipe it away while it is
            // shown.
            this.builder = new NotificationCompat.Builder(context, "Downloader")
                    .setTicker((CharSequence) LocalizationExtensionsKt
                            .getLocalizedString(context, StringResources.download_started))
                    .setSmallIcon(DrawableIds.ic_notification_placeholder).setOngoing(true).setAutoCancel(true)
                    .setColor(ConfigProvider.get(context).getPrimaryColor());
            Intrinsics.checkNotNullExpressionValue(this.builder, "setColor(...)");
            String id = "";
            String actionText = "";
            label84: {
                // Statuses -1 and 2 get a resume action, 0 and 1 a pause action; any other status,
                // such as 3, breaks out of the labelled block before addAction, so the new builder
                // has no action.
                if (status != -1) {
                    if (status != 0 && status != 1) {
                        if (status != 2) {
                            break label84;
                        }

                        actionText = LocalizationExtensionsKt.getLocalizedString(context, StringResources.download_notification_action_resume);
                        id = "action.foreground.resume";
                    } else {
                        actionText = LocalizationExtensionsKt.getLocalizedString(context, StringResources.download_notification_action_pause);
                        id = "action.foreground.pause";
                    }
                } else {
                    actionText = LocalizationExtensionsKt.getLocalizedString(context, StringResources.download_notification_action_resume);
                    id = "action.foreground.resume";
                }

                // The PendingIntent sends the chosen action string and the asset id to
                // DownloaderService.
                this.builder.addAction(0, (CharSequence) actionText, this.createActionPendingIntent(id, downloadedAsset.getAssetId(), context));
            }
        }

        // Runs on every call, whether the builder is new or reused.
        this.builder.setProgress(totalProgress, userFriendlyProgress, inDeterminate);

        // Without metadata the title and large icon are left untouched.
        if (incomingAsset.getSerializedMetadata() != null) {
            // Parsers are tried in the order movie, program, show; only the show parse is guarded,
            // and an exception there leaves the viewable null.
            ViewableInterface viewable1 = DownloadedAssetsKt.parseMovie(incomingAsset);
            if (viewable1 == null) {
                viewable1 = DownloadedAssetsKt.parseProgram(incomingAsset);
                if (viewable1 == null) {
                    try {
                        viewable1 = DownloadedAssetsKt.parseShow(incomingAsset);
                    } catch (Exception e) {
                        LoggingExtensions.logDebug(DownloadNotificationPresenter.this, "the asset metadata could not be parsed");
                        viewable1 = null;
                    }
                }
            }

            BitmapTarget bitmapTarget;
            if (viewable1 != null) {
                this.builder.setContentTitle(viewable1.getTitle());

                // Puts the loaded image on the notification as its large icon
                final class LargeIconCallback extends Lambda implements Function1 {
                    public LargeIconCallback() {
                        super(1);
                    }

                    public final void setBitmap(Bitmap it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        NotificationCompat.Builder current = DownloadNotificationPresenter.getBuilder(DownloadNotificationPresenter.this);
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("builder");
                            current = null;
                        }
                        current.setLargeIcon(it);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.setBitmap((Bitmap) value);
                        return Unit.INSTANCE;
                    }
                }

                // Glide normally delivers the bitmap after this call returns. into returns the
                // target it was given, so bitmapTarget is non-null whenever a viewable was parsed.
                bitmapTarget = (BitmapTarget) Glide.with(context)
                        .asBitmap().load(viewable1.getImage())
                        .into(new BitmapTarget(new LargeIconCallback()));
            } else {
                bitmapTarget = null;
            }

            // Reached only when metadata exists but no viewable was parsed, so the title is set to
            // the empty string.
            if (bitmapTarget == null) {
                Intrinsics.checkNotNullExpressionValue(this.builder.setContentTitle(title), "setContentTitle(...)");
            }
        }

        // For status 3 this also removes the asset id from shared preferences, on every such call.
        this.builder.setContentText(this.getStatusText(status, userFriendlyProgress, context, downloadedAsset.getAssetId()));
        NotificationPresenter.PendingIntentPresenter presenter = this.pendingIntentPresenter;
        if (presenter != null) {
            PendingIntent pendingIntent = presenter.getClickPendingIntent(downloadedAsset.getAssetId());
            this.builder.setContentIntent(pendingIntent);
        }

        // Recorded after the builder is updated, so the next call compares against this status.
        this.lastStatus = status;

        Notification notification;
        NotificationCompat.Builder obj = this.builder;

        // Throws if no builder has been assigned rather than building.
        if (obj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            obj = null;
        }

        notification = obj.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    /*
    * Status mapping:
    * -1 -> download failed
    * 0 -> preparing
    * 1 -> progress
    * 2 -> paused
    * 3 -> complete, the saved asset id is removed
    * */
    public final String getStatusText(int status, int progress, Context context, String assetId) {
        String statusText;
        // Any status outside the listed ones gives an empty string; progress is formatted into the
        // text only for status 1.
        switch(status) {
            case -1:
                statusText = LocalizationExtensionsKt.getLocalizedString(context, StringRes.downloader_download_failed);
                break;
            case 0:
                statusText = LocalizationExtensionsKt.getLocalizedString(context,
                    StringRes.downloader_download_preparing);
                break;
            case 1:
                statusText = LocalizationExtensionsKt.getLocalizedString(context,
                    StringRes.downloader_download_progress, progress);
                break;
            case 2:
                statusText = LocalizationExtensionsKt
                        .getLocalizedString(context, StringResources.download_notification_download_paused);
                break;
            case 3:
                // The entry is removed each time the text for status 3 is requested, not once.
                SharedPreferencesHelper.INSTANCE.removeAssetId(context, assetId);
                statusText = LocalizationExtensionsKt
                        .getLocalizedString(context, StringRes.downloader_download_complete);
                break;
            default:
                statusText = "";
        }
        return statusText;
    }

    /**
     * Lets the large icon callback read the current builder.
     */
    public static final NotificationCompat.Builder getBuilder(DownloadNotificationPresenter downloadPresenter){
        return downloadPresenter.builder;
    }

    /*
    * Service intent for the pause/resume action of the notification
    * */
    public final PendingIntent createActionPendingIntent(String actionVal, String assetId, Context context) {
        Intent serviceIntent = new Intent(context, DownloaderService.class);
        serviceIntent.setAction(actionVal);
        serviceIntent.putExtra("key.asset.id", assetId);

        // Request code 0 is shared by all action intents. With FLAG_UPDATE_CURRENT, an intent with
        // the same action replaces the extras of the existing one, so pause and resume stay
        // distinct, but two assets with the same action share one PendingIntent. On API 23 and up
        // it is also immutable.
        PendingIntent p_Action = PendingIntent.getService(context, 0, serviceIntent, (Build.VERSION.SDK_INT >= 23) ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(p_Action, "getService(...)");
        return p_Action;
    }

    /*
    * Target that hands the loaded bitmap to the callback
    * */
    public final class BitmapTarget extends SimpleTarget {

        /**
         * Receives the loaded bitmap; here it is the LargeIconCallback instance.
         */
        public final Function1 callback;

        public BitmapTarget(Function1 callback) {
            super();
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

        /**
         * The cast relies on the request being made with asBitmap.
         */
        @Override
        public void onResourceReady(Object resource, Transition transition) {
            onBitmapReady((Bitmap) resource, transition);
        }

        public void onBitmapReady(Bitmap resource, Transition transition) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            this.callback.invoke(resource);
        }
    }
}
