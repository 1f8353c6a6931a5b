/*
 * Android service that runs one MediaDownloader per asset id, driven by start and pause intents
 * and by the downloaders' callbacks. A start replaces any running downloader for the id, marks the
 * database row as downloading, shows the notification and launches the download. Pause, failure
 * and completion each remove the downloader, refresh the notification and forward an event through
 * BradatraDownloadManager. The service stops itself once its map of downloaders is empty, so every
 * path that ends a download calls stopIfIdle. onDestroy releases whatever is left and closes the
 * database.
 */
package com.bradatra.android.downloader.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadDatabaseHelper;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.event.DownloadCompleteEvent;
import com.bradatra.android.downloader.event.DownloadFailedEvent;
import com.bradatra.android.downloader.event.DownloadProgressEvent;
import com.bradatra.android.downloader.event.DownloadStoppedEvent;
import com.bradatra.android.downloader.media.MediaDownloadCallback;
import com.bradatra.android.downloader.media.MediaDownloader;
import com.bradatra.android.downloader.notifications.NotificationPresenter;
import com.bradatra.android.downloader.util.BradatraDownloadPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the media downloads of the assets whose licence and manifest the download manager has
 * prepared. The notification's pause and resume actions come back here.
 */
public class DownloaderService extends Service {

    /**
     * Intent actions; every intent must also carry KEY_ASSET_ID, or the service only checks
     * whether it can stop.
     */
    public static final String ACTION_START = "action.start";
    public static final String ACTION_PAUSE = "action.foreground.pause";
    public static final String ACTION_RESUME = "action.foreground.resume";
    public static final String KEY_ASSET_ID = "key.asset.id";
    public static final String KEY_MANIFEST_URL = "key.manifest.url";
    public static final String KEY_MEDIA_ID = "key.media.id";
    public static final String KEY_ENCRYPTED = "key.encrypted";
    public static final String KEY_AUDIO = "key.audio";
    public static final String KEY_USER_AGENT = "key.user.agent";
    public static final String KEY_STORAGE_PATH = "key.storage.path";

    /**
     * One fixed id serves all assets, so each notify or startForeground replaces the previous
     * notification, and with several downloads only the latest update shows.
     */
    private static final int NOTIFICATION_ID = 4711;
    /** The channel the notification presenter builds on. */
    private static final String NOTIFICATION_CHANNEL_ID = "Downloader";

    /**
     * Running downloaders by asset id, where an empty map means the service has no work.
     * onStartCommand and the callbacks touch it, and both run on the main thread.
     */
    private final Map<String, MediaDownloader> downloaders = new HashMap<>();
    private DownloadDatabaseHelper database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new DownloadDatabaseHelper(this);
        // IMPORTANCE_LOW keeps the progress notification silent. Creating a channel that already
        // exists leaves it unchanged, so this can run in every onCreate.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName(NOTIFICATION_CHANNEL_ID).build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is driven only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an asset id, does nothing except stop the service when no
        // download is running.
        String assetId = intent != null ? intent.getStringExtra(KEY_ASSET_ID) : null;
        if (assetId == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_START.equals(action)) {
            start(assetId, intent);
        } else if (ACTION_PAUSE.equals(action)) {
            pause(assetId);
        } else if (ACTION_RESUME.equals(action)) {
            // Resume is handed to a new BradatraDownloadManager instead of restarting a downloader
            // here.
            new BradatraDownloadManager(this, true).resumeDownload(assetId, null, null, null);
        }
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed, so interrupted downloads need a new start intent.
        return START_NOT_STICKY;
    }

    private void start(String assetId, Intent intent) {
        // Starting an asset that is already running releases the old downloader first, so at most
        // one downloader exists per id.
        MediaDownloader running = downloaders.remove(assetId);
        if (running != null) {
            running.release();
        }
        DownloadedAsset asset = database.getDownloadedAsset(assetId);
        // An id with no database row cannot be downloaded, so the intent is dropped.
        if (asset == null) {
            stopIfIdle();
            return;
        }
        asset.setState(DownloadedAsset.STATE_DOWNLOADING);
        // The state is saved before the launch, so the database shows the download as running
        // before the first progress arrives.
        database.insertOrUpdateDownloadedAsset(asset);

        // The quality defaults to 1 when the intent carries no media id.
        MediaDownloader downloader = new MediaDownloader(this, assetId,
                intent.getStringExtra(KEY_MANIFEST_URL),
                intent.getIntExtra(KEY_MEDIA_ID, 1),
                intent.getStringExtra(KEY_USER_AGENT),
                new Callback(),
                intent.getStringExtra(KEY_STORAGE_PATH));
        downloaders.put(assetId, downloader);
        // Indeterminate until the first progress callback; because the status is DOWNLOADING, this
        // call reaches startForeground.
        showNotification(asset, DownloadedAsset.STATE_DOWNLOADING, asset.getProgress(), true);
        BradatraDownloadManager.notifyDownloadStarted(assetId);
        // Launched last, after the map entry exists, so callbacks from the downloader find their
        // id registered.
        downloader.launch(intent.getBooleanExtra(KEY_ENCRYPTED, false), intent.getStringExtra(KEY_AUDIO));
    }

    private void pause(String assetId) {
        MediaDownloader downloader = downloaders.remove(assetId);
        if (downloader != null) {
            downloader.release();
        }
        DownloadedAsset asset = database.getDownloadedAsset(assetId);
        // A completed asset keeps its state, so pausing it only releases the downloader and
        // reports a stop.
        if (asset != null && asset.getState() != DownloadedAsset.STATE_COMPLETE) {
            asset.setState(DownloadedAsset.STATE_PAUSED);
            database.insertOrUpdateDownloadedAsset(asset);
            showNotification(asset, DownloadedAsset.STATE_PAUSED, asset.getProgress(), false);
        }
        // The stopped event is sent even when no downloader or row existed for the id.
        BradatraDownloadManager.dispatch(new DownloadStoppedEvent(assetId));
        stopIfIdle();
    }

    private void showNotification(DownloadedAsset asset, int status, int progress, boolean indeterminate) {
        NotificationPresenter presenter = BradatraDownloadPreferences.getNotificationPresenter();
        // When no presenter is registered, nothing is shown.
        if (presenter == null) {
            return;
        }
        Notification notification = presenter.getServiceNotification(this, asset, status, progress, 100, indeterminate);
        // Only the downloading status keeps the service in the foreground. Any other status
        // detaches the notification, so it stays visible after the service stops, and then reposts
        // it with the new content.
        if (status == DownloadedAsset.STATE_DOWNLOADING) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            stopForeground(STOP_FOREGROUND_DETACH);
            android.app.NotificationManager manager =
                    (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void stopIfIdle() {
        if (downloaders.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the remaining downloaders ends any downloads still running when the service is
        // destroyed; no stopped events are sent for them.
        for (MediaDownloader downloader : downloaders.values()) {
            downloader.release();
        }
        downloaders.clear();
        // Closed last, after the downloaders that could still call into it have been released.
        database.closeSession();
        super.onDestroy();
    }

    private final class Callback implements MediaDownloadCallback {

        @Override
        public void downloadFailed(String assetId, Exception exception) {
            // Dropped from the map before stopIfIdle checks whether anything is left.
            downloaders.remove(assetId);
            DownloadedAsset asset = database.getDownloadedAsset(assetId);
            if (asset != null) {
                asset.setState(DownloadedAsset.STATE_FAILED);
                database.insertOrUpdateDownloadedAsset(asset);
                showNotification(asset, DownloadedAsset.STATE_FAILED, asset.getProgress(), false);
            }
            BradatraDownloadManager.dispatch(new DownloadFailedEvent(assetId, exception));
            stopIfIdle();
        }

        @Override
        public void downloadCompleted(String assetId) {
            downloaders.remove(assetId);
            // The stored state is left as it is here; only the notification shows 100.
            DownloadedAsset asset = database.getDownloadedAsset(assetId);
            if (asset != null) {
                showNotification(asset, DownloadedAsset.STATE_COMPLETE, 100, false);
            }
            BradatraDownloadManager.dispatch(new DownloadCompleteEvent(assetId));
            stopIfIdle();
        }

        @Override
        public void downloadProgressUpdate(String assetId, int progressPercent) {
            // The row is read on every progress tick only to build the notification; the progress
            // itself is never written to the database.
            DownloadedAsset asset = database.getDownloadedAsset(assetId);
            if (asset != null) {
                showNotification(asset, DownloadedAsset.STATE_DOWNLOADING, progressPercent, false);
            }
            BradatraDownloadManager.dispatch(new DownloadProgressEvent(assetId, progressPercent));
        }
    }
}
