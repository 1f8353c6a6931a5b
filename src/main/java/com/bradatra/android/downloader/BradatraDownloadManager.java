/*
 * Runs the app side of downloads. It keeps one database row per asset, moves that row through
 * queued, preparing and failed, and leaves the fetching to DownloaderService, which it drives by
 * intents. Entitlement and licence work runs on an io thread through RxJava, and the results are
 * handled on the main thread. The callbacks are static, so all instances and the service share one
 * list, and the service reports back through dispatch and notifyDownloadStarted.
 */
package com.bradatra.android.downloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bradatra.android.downloader.database.DownloadDatabaseHelper;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.drm.DrmLicenseDownloader;
import com.bradatra.android.downloader.event.DownloadEvent;
import com.bradatra.android.downloader.event.DownloadEventsKt;
import com.bradatra.android.downloader.service.DownloaderService;
import com.bradatra.android.downloader.util.FileUtils;
import com.bradatra.android.downloader.util.LicenseRenewalCallback;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.entitlement2.EntitlementRepository;
import app.services.ServiceLocator;
import kotlin.Pair;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Entry point of the downloader: starts, pauses, resumes and deletes the downloads of assets and
 * renews their offline licences.
 *
 * A download goes: entitlement (with the parental PIN when given) and preflight, offline licence
 * saved under the files folder, row stored in the database, then the DownloaderService fetches
 * the manifest and its segments. State changes reach every registered callback on the main thread.
 */
public class BradatraDownloadManager {

    /**
     * Copy-on-write, so a callback may add or remove callbacks while a loop below runs over the
     * list without a ConcurrentModificationException.
     */
    private static final List<BradatraDownloadManagerCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Runnables posted here run on the main thread in the order they were posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final boolean foregroundService;
    private final DownloadDatabaseHelper database;

    /**
     * @param foregroundService start the download service as a foreground service
     */
    public BradatraDownloadManager(Context context, boolean foregroundService) {
        // The manager keeps the application context, so it holds no activity however long it
        // lives.
        this.context = context.getApplicationContext();
        this.foregroundService = foregroundService;
        this.database = new DownloadDatabaseHelper(this.context);
    }

    public static void addCallback(BradatraDownloadManagerCallback callback) {
        // The check uses equals, so a callback registered twice is still notified once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(BradatraDownloadManagerCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Hands the event to every registered callback on the main thread.
     */
    public static void dispatch(DownloadEvent event) {
        // The event is posted rather than delivered at once, so dispatch may be called from any
        // thread and the callbacks run later on the main thread.
        mainHandler.post(() -> {
            for (BradatraDownloadManagerCallback callback : callbacks) {
                DownloadEventsKt.dispatchEventToCallback(event, callback);
            }
        });
    }

    public static void notifyDownloadStarted(String assetId) {
        mainHandler.post(() -> {
            for (BradatraDownloadManagerCallback callback : callbacks) {
                callback.onDownloadStarted(assetId);
            }
        });
    }

    private static void notifyAddedToQueue(String assetId) {
        mainHandler.post(() -> {
            for (BradatraDownloadManagerCallback callback : callbacks) {
                callback.onDownloadAddedToQueue(assetId);
            }
        });
    }

    public DownloadedAsset getDownloadedAsset(String assetId) {
        return database.getDownloadedAsset(assetId);
    }

    public List<DownloadedAsset> getAllDownloadedAssets() {
        return database.getAllDownloadedAssets();
    }

    /**
     * Queues a new download of the asset.
     *
     * @param audio language of the audio to download, null for any
     * @param quality 1 (low) to 3 (high)
     * @param metadataJson JSON of the viewable, kept with the download for offline display
     * @param typeName the viewable's type name
     * @param drmSecurityLevel the Widevine security level of the device ("L1" allows enhanced DRM)
     */
    public void startDownloadWithQuality(String assetId, String audio, EntitlementPinBody pinBody, int quality,
            String metadataJson, String title, String typeName, String drmSecurityLevel) {
        DownloadedAsset asset = new DownloadedAsset(assetId, title);
        // The row is saved as queued before any network call, and a new download always fetches a
        // licence.
        asset.setState(DownloadedAsset.STATE_QUEUED);
        asset.setSerializedMetadata(metadataJson);
        asset.setMediaQualityId(quality);
        // Any other level, null included, leaves enhanced DRM off.
        asset.setEnhancedDRM("L1".equals(drmSecurityLevel));
        database.insertOrUpdateDownloadedAsset(asset);
        notifyAddedToQueue(assetId);
        prepareAndStart(assetId, audio, pinBody, true);
    }

    /**
     * Continues a paused or failed download from the files already stored. The licence is kept
     * when its file is still there.
     */
    public void resumeDownload(String assetId, String audio, String drmSecurityLevel, EntitlementPinBody pinBody) {
        DownloadedAsset asset = database.getDownloadedAsset(assetId);
        // An unknown asset is ignored and no callback is made.
        if (asset == null) {
            return;
        }
        asset.setState(DownloadedAsset.STATE_QUEUED);
        // A null level keeps the flag already stored with the row.
        if (drmSecurityLevel != null) {
            asset.setEnhancedDRM("L1".equals(drmSecurityLevel));
        }
        database.insertOrUpdateDownloadedAsset(asset);
        notifyAddedToQueue(assetId);
        // A licence is fetched again when no path is stored or the file at that path is gone;
        // otherwise the stored licence is reused.
        boolean needsLicense = asset.getLicenseUri() == null || !new File(asset.getLicenseUri()).exists();
        prepareAndStart(assetId, audio, pinBody, needsLicense);
    }

    /**
     * Pauses the download; the files fetched so far stay for a later resume.
     */
    public void stopDownload(String assetId) {
        // The pause is only requested of the service; the row's state does not change here.
        Intent intent = new Intent(context, DownloaderService.class);
        intent.setAction(DownloaderService.ACTION_PAUSE);
        intent.putExtra(DownloaderService.KEY_ASSET_ID, assetId);
        context.startService(intent);
    }

    /**
     * Stops the download if it runs and removes its files, licence and row.
     */
    public void deleteDownload(String assetId) {
        DownloadedAsset asset = database.getDownloadedAsset(assetId);
        // A pause is sent only for a row that is downloading, but the files and the row are
        // removed in every case.
        if (asset != null && asset.getState() == DownloadedAsset.STATE_DOWNLOADING) {
            stopDownload(assetId);
        }
        FileUtils.deleteAssetMediaAsync(new File(storagePath(assetId)));
        // The licence folder is the parent of the licence file's path, so the whole folder is
        // deleted.
        File licenseFolder = new File(DrmLicenseDownloader.Companion.createLicenseFilePath(context, assetId)).getParentFile();
        if (licenseFolder != null) {
            FileUtils.deleteAssetMediaAsync(licenseFolder);
        }
        // The row is removed at once while the file deletions may still be running.
        database.deleteDownloadedAsset(assetId);
    }

    /**
     * Fetches a new offline licence for a downloaded asset with the given entitlement token and
     * stores its new expiry.
     */
    public void renewDrmLicense(String assetId, String entitlementToken, LicenseRenewalCallback callback) {
        // The preflight uses the given token instead of fetching an entitlement, and the row's
        // licence path is left alone.
        EntitlementRepository.instance.performPreFlightCheckWithContext(assetId, entitlementToken, context)
                .map(response -> {
                    try {
                        return new DrmLicenseDownloader(context, (PreFlightResponse) response, assetId).renewLicense();
                    } catch (Exception e) {
                        // The checked exception is wrapped so it can leave the lambda; unwrap
                        // passes the original cause to the failure callback.
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Pair license = (Pair) result;
                    // A null result stores and reports an expiry of 0.
                    long expiration = license != null ? (Long) license.getSecond() : 0L;
                    DownloadedAsset asset = database.getDownloadedAsset(assetId);
                    // A row deleted meanwhile is not recreated, but the success callback still
                    // runs.
                    if (asset != null) {
                        asset.setLicenseExpiration(expiration);
                        database.insertOrUpdateDownloadedAsset(asset);
                    }
                    callback.onLicenseRenewalSuccess(assetId, expiration);
                }, error -> callback.onLicenseRenewalFailure(assetId, unwrap((Throwable) error)));
    }

    private void prepareAndStart(String assetId, String audio, EntitlementPinBody pinBody, boolean downloadLicense) {
        Observable preflight = EntitlementRepository.instance.fetchEntitlementWithContext(assetId, context, pinBody);
        preflight
                .map(response -> {
                    PreFlightResponse preFlightResponse = (PreFlightResponse) response;
                    DownloadedAsset asset = database.getDownloadedAsset(assetId);
                    // The row may have been deleted while the entitlement was fetched. The null
                    // result then makes the subscriber skip starting the service.
                    if (asset == null) {
                        return null;
                    }
                    if (downloadLicense) {
                        Pair license;
                        try {
                            license = new DrmLicenseDownloader(context, preFlightResponse, assetId).downloadLicense();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // A null licence keeps the stored path and expiry, so a resumed download
                        // keeps its encrypted flag from the old path.
                        if (license != null) {
                            asset.setLicenseUri((String) license.getFirst());
                            asset.setLicenseExpiration((Long) license.getSecond());
                        }
                    }
                    String manifestUrl = preFlightResponse.getPlaylist();
                    // Example: for asset 42 and a manifest address whose path is /v/index.mpd, the
                    // local manifest path is <files>/downloads/42/v/index.mpd.
                    asset.setMpdUri(storagePath(assetId) + Uri.parse(manifestUrl).getPath());
                    asset.setState(DownloadedAsset.STATE_PREPARING);
                    database.insertOrUpdateDownloadedAsset(asset);
                    return new Pair(asset, manifestUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        Pair prepared = (Pair) result;
                        startService((DownloadedAsset) prepared.getFirst(), (String) prepared.getSecond(), audio);
                    }
                }, error -> {
                    // An exception wrapped in the map above arrives here as its original cause.
                    Throwable cause = unwrap((Throwable) error);
                    DownloadedAsset asset = database.getDownloadedAsset(assetId);
                    if (asset != null) {
                        asset.setState(DownloadedAsset.STATE_FAILED);
                        database.insertOrUpdateDownloadedAsset(asset);
                    }
                    // The callbacks are called directly, because this handler already runs on the
                    // main thread.
                    for (BradatraDownloadManagerCallback callback : callbacks) {
                        callback.onDownloadFailed(assetId, cause);
                    }
                });
    }

    private void startService(DownloadedAsset asset, String manifestUrl, String audio) {
        Intent intent = new Intent(context, DownloaderService.class);
        intent.setAction(DownloaderService.ACTION_START);
        intent.putExtra(DownloaderService.KEY_ASSET_ID, asset.getAssetId());
        intent.putExtra(DownloaderService.KEY_MANIFEST_URL, manifestUrl);
        intent.putExtra(DownloaderService.KEY_MEDIA_ID, asset.getMediaQualityId());
        // The service is told the stream is encrypted whenever a licence path is stored, even one
        // left from an earlier attempt.
        intent.putExtra(DownloaderService.KEY_ENCRYPTED, asset.getLicenseUri() != null);
        intent.putExtra(DownloaderService.KEY_AUDIO, audio);
        intent.putExtra(DownloaderService.KEY_USER_AGENT, ServiceLocator.getUserAgent());
        intent.putExtra(DownloaderService.KEY_STORAGE_PATH, storagePath(asset.getAssetId()));
        // From API 26 on, a service started from the background must be started with
        // startForegroundService, and the service must then call startForeground promptly.
        if (foregroundService && android.os.Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Folder that holds the media files of one asset; the files keep the paths of their addresses.
     */
    private String storagePath(String assetId) {
        // Example: asset 42 gives <files>/downloads/42.
        return new File(context.getFilesDir(), "downloads/" + assetId).getPath();
    }

    private static Throwable unwrap(Throwable error) {
        // Only one layer is removed: a RuntimeException with a cause gives that cause, and
        // anything else is returned unchanged.
        if (error instanceof RuntimeException && error.getCause() != null) {
            return error.getCause();
        }
        return error;
    }
}
