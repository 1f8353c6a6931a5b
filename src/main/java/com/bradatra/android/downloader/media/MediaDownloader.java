/*
 * Downloads one DASH asset, its manifest plus segment files, into a local storage folder and
 * reports progress, completion or failure to a MediaDownloadCallback on the main thread. launch
 * posts setup to a private HandlerThread. That thread fetches the manifest, builds the ordered
 * file list, skips files already on disk and starts up to ten OkHttp requests. Each finished
 * request posts back to that thread, where the counters are updated, progress is saved to the
 * download database and the next file is requested. The first error, or a call to release, cancels
 * everything and ends the thread, and the instance cannot be relaunched after that.
 */
package com.bradatra.android.downloader.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.bradatra.android.downloader.database.DownloadDatabaseHelper;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.error.MediaDownloadException;
import com.bradatra.android.downloader.error.NetworkConnectionException;
import com.bradatra.android.downloader.error.NoAvailableStorageSpaceException;
import com.bradatra.android.downloader.util.FileUtils;

import core.Logger;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.media3.exoplayer.dash.manifest.DashManifest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public final class MediaDownloader {

    private static final String TAG = "MediaDownloader";

    private static final int DOWNLOAD_MANAGER_QUEUE_SIZE = 10;

    private final Dispatcher mDispatcher;
    private final Handler mUIHandler;
    private final Handler mDownloadHandler;
    private final OkHttpClient mOkHttpClient;
    private final MediaDownloadCallback mMediaDownloadCallback;
    private final String mAssetId;
    private final int mMediaId;
    private int mTrackIndex;
    private final String mManifestUrl;
    private final String mStoragePath;
    private final String mUserAgent;
    /**
     * Guards failure reporting: each failure path tests and clears it, so only the first failure
     * is reported and no new requests start afterwards.
     */
    private boolean isActive;
    private List<Uri> mDownloadableMediaList;
    /**
     * Index of the next list entry to request, not a count of running requests.
     */
    private int mTotalEnqueued;
    private long mDownloadedSize;
    private long mTotalSizeBytes;
    /**
     * Byte-progress share carried over from an earlier run and added to the bytes counted in this
     * run.
     */
    private int mSizeProgressPercent;
    /**
     * Number of list entries written so far, including those counted as present when setup scans
     * the disk.
     */
    private int mTotalCompleted;
    /**
     * Last value sent to the callback, so an unchanged percentage is not reported again.
     */
    private int mPreviousProgressPercent;
    private DownloadDatabaseHelper mDownloadDatabaseHelper;

    public MediaDownloader(Context context, String assetId, String assetMasterManifestUrl,
            int mediaId, String userAgent, MediaDownloadCallback mediaDownloadCallback,
            String storagePath) {
        mAssetId = assetId;
        mMediaId = mediaId;
        mManifestUrl = assetMasterManifestUrl;
        mStoragePath = storagePath;
        mUserAgent = userAgent;
        mMediaDownloadCallback = mediaDownloadCallback;
        isActive = true;

        mDownloadDatabaseHelper = new DownloadDatabaseHelper(context);
        Handler handler = new Handler(context.getMainLooper());
        mUIHandler = handler;
        HandlerThread downloadThread = new HandlerThread(TAG);
        downloadThread.start();
        mDownloadHandler = new Handler(downloadThread.getLooper());

        // Limit the number of concurrent requests to the queue size
        mDispatcher = new Dispatcher();
        // Only the total cap is raised; the per-host cap keeps OkHttp's default of five, so
        // requests to a single host run at most five at a time while the rest wait in the
        // dispatcher.
        mDispatcher.setMaxRequests(DOWNLOAD_MANAGER_QUEUE_SIZE);

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dispatcher(mDispatcher)
                .build();

    }

    private boolean checkHasAvailableSpace(long mediaSizeMb) {
        final DownloadedAsset asset = mDownloadDatabaseHelper.getDownloadedAsset(mAssetId);
        // Runs only when resuming an unfinished download: the row must exist, must not be in state
        // 3 (the state written on completion), and some files must already count as done.
        if (asset != null && (asset.getState() != 3) &&  mTotalCompleted > 0) {
            Logger.debug(TAG, "Resuming from: " + mTotalCompleted);
            // Restarts requests at the first entry not counted as done.
            mTotalEnqueued = mTotalCompleted;
            // Stored progress is the average of the file share and the byte share, so the byte
            // share is twice the progress minus the file share; e.g. progress 40 with 30 of 100
            // files done gives 80 - 30 = 50.
            mSizeProgressPercent = (asset.getProgress() * 2) - (mTotalCompleted * 100 / mDownloadableMediaList.size());
            // Remaining need is the unfinished share, e.g. 1000 MB at 70% gives 300 MB; compared
            // in bytes to the available space.
            long bytesTotal = (long)(mediaSizeMb * 1024 * 1024 * ((100 - mSizeProgressPercent) / 100f));
            File downloadedFile = new File(asset.getMpdUri());
            // The check applies only while the manifest file is on disk and uses the free space of
            // its folder; on a shortage the failure is reported and nothing is enqueued.
            if (downloadedFile.exists() &&
                    bytesTotal > FileUtils.getAvailableSpaceForStoragePath(downloadedFile.getParentFile())) {
                runOnUiThread(() -> mMediaDownloadCallback.downloadFailed(mAssetId, new NoAvailableStorageSpaceException()));
                return false;
            }
        }
        return true;
    }

    private void download(Uri uri) {
        Logger.debug(TAG, "Downloading: " + uri.toString());
        String filePath = mStoragePath + uri.getPath();
        Logger.debug(TAG, "Local path: " + filePath);
        final File file = new File(filePath);

        // Rejects segment paths whose .. parts would land outside the storage folder, and ends the
        // whole download.
        if (!isInsideStoragePath(file)) {
            Logger.debug(TAG, "Local path outside storage path: " + filePath);
            if (isActive) {
                isActive = false;
                handleError(new MediaDownloadException());
            }
            return;
        }

        if (!file.exists()) {
            File parent = file.getParentFile();
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }

        Request request = new Request.Builder().url(uri.toString()).addHeader("User-Agent", mUserAgent).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                Logger.debug(TAG, "onFailure: " + exception.toString());
                // Bookkeeping is posted to the download thread; once inactive, later failures,
                // including those from calls cancelled by release, are ignored.
                mDownloadHandler.post(() -> {
                    if (isActive) {
                        isActive = false;
                        handleError(new NetworkConnectionException());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final File downloadedFile = new File(filePath);
                // The sink creates or truncates the target before the status is checked, so a
                // non-2xx reply or a failed write leaves a file that the catch block deletes,
                // keeping partial files out of a later resume scan.
                try (BufferedSink sink = Okio.buffer(Okio.sink(downloadedFile))) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Segment request failed: " + response.code());
                    }
                    final long bytesWritten = sink.writeAll(response.body().source());
                    // Counters are updated even after deactivation, but progress reports and the
                    // next request happen only while active.
                    mDownloadHandler.post(() -> {
                        mDownloadedSize += bytesWritten;
                        mTotalCompleted++;
                        if (isActive) {
                            updateDownloadProgress();
                            enqueueDownload();
                        }
                    });
                } catch (IOException exception) {
                    //noinspection ResultOfMethodCallIgnored
                    downloadedFile.delete();
                    Logger.debug(TAG, "onResponse error: " + exception.toString());
                    // Stop the whole download and report the failure
                    mDownloadHandler.post(() -> {
                        if (isActive) {
                            isActive = false;
                            handleError(exception);
                        }
                    });
                } finally {
                    // Closing the body releases the connection whether the write succeeded or not.
                    response.body().close();
                }
            }
        });
    }

    private boolean isInsideStoragePath(File file) {
        try {
            String base = new File(mStoragePath).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            // Comparing against the base plus a separator stops a sibling such as /s2 from passing
            // as inside /s; an I/O error during canonicalization counts as outside.
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void enqueueDownload() {
        // Completion is recognised only here, in the task posted for the last response; the state
        // update and the completion callback both require the database row to exist.
        if (mTotalCompleted == mDownloadableMediaList.size()) {
            Logger.debug(TAG, "All download complete");
            final DownloadedAsset asset = mDownloadDatabaseHelper.getDownloadedAsset(mAssetId);
            if (asset != null) {
                asset.setState(3);
                asset.setProgress(100);
                // A finished download's quality is the track it holds, which the player plays.
                asset.setMediaQualityId(mTrackIndex);
                mDownloadDatabaseHelper.insertOrUpdateDownloadedAsset(asset);
                runOnUiThread(() -> mMediaDownloadCallback.downloadCompleted(mAssetId));
            }
        } else if (mTotalEnqueued < mDownloadableMediaList.size()) {
            download(mDownloadableMediaList.get(mTotalEnqueued));
            mTotalEnqueued++;
        }
    }

    private void handleError(Exception e) {
        // Release runs first so pending requests are cancelled before the failure is reported.
        release();
        final Exception exception;
        if (e instanceof NetworkConnectionException) {
            exception = e;
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            exception = new NetworkConnectionException();
        } else {
            exception = new MediaDownloadException();
        }
        runOnUiThread(() -> mMediaDownloadCallback.downloadFailed(mAssetId, exception));
    }

    private void prepareAndStartDownload(boolean encrypted, String audio) {
        DashManifest manifest;
        try {
            manifest = ManifestUtil.INSTANCE.fetchManifest(mManifestUrl);
        } catch (IOException e) {
            Logger.error(TAG, e);
            handleError(e);
            return;
        }
        mDownloadableMediaList = new ArrayList<>();
        // The manifest itself is entry 0, so its presence on disk decides whether the resume scan
        // counts any files as done.
        mDownloadableMediaList.add(Uri.parse(mManifestUrl));
        // List order fixes both the request order and the order of the resume scan below.
        mDownloadableMediaList.addAll(ManifestUtil.INSTANCE.createListOfSegmentUris(
                        manifest,
                        2,
                        mMediaId,
                        encrypted,
                        audio));
        mDownloadableMediaList.addAll(ManifestUtil.INSTANCE.createListOfSegmentUris(
                manifest,
                1));
        mDownloadableMediaList.addAll(ManifestUtil.INSTANCE.createListOfSegmentUris(
                manifest,
                3));
        MediaQuality mQuality = ManifestUtil.INSTANCE.fetchMediaQuality(manifest, mMediaId, encrypted, audio);
        mTrackIndex = ManifestUtil.INSTANCE.trackIndex(manifest, mMediaId, encrypted, audio);
        // The quality's size in MB is divided by 1.3 before conversion to bytes, e.g. 130 MB gives
        // 104,857,600 bytes; this is the denominator of byte progress.
        mTotalSizeBytes = (long)((mQuality.getSizeMb() / 1.3f) * 1024 * 1024);
        // The scan stops at the first missing file and sets mTotalCompleted to the index of the
        // last file found, not a count; e.g. files 0 to 2 present gives 2, so file 2 is requested
        // again.
        for (Uri uri : mDownloadableMediaList) {
            File file = new File(mStoragePath + uri.getPath());
            if (!file.exists()) {
                break;
            }
            mTotalCompleted = mDownloadableMediaList.indexOf(uri);
        }
        if (checkHasAvailableSpace(mQuality.getSizeMb())) {
            // Each call starts one request, and each finished request starts another, keeping up
            // to ten queued; e.g. with 4 entries left, only 4 are started.
            int initialDownloadCount = Math.min(DOWNLOAD_MANAGER_QUEUE_SIZE,
                                                mDownloadableMediaList.size() - mTotalEnqueued);
            for (int i = 0; i < initialDownloadCount; i++) {
                enqueueDownload();
            }
        }
    }

    private void runOnUiThread(Runnable runnable) {
        mUIHandler.post(runnable);
    }

    private void updateDownloadProgress() {
        // Byte share this run plus the carried-over share, capped at 100.
        int downloadSizeProgress = Math.min(mSizeProgressPercent + (int)((mDownloadedSize * 100) / mTotalSizeBytes), 100);
        // Averages the file and byte shares with integer division, e.g. 50 of 200 files (25) and
        // 30 of 100 MB (30) gives 27.
        int progressPercent = ((mTotalCompleted * 100 / mDownloadableMediaList.size()) + downloadSizeProgress) / 2;
        if (progressPercent != mPreviousProgressPercent) {
            mPreviousProgressPercent = progressPercent;
            runOnUiThread(() -> mMediaDownloadCallback.downloadProgressUpdate(mAssetId, progressPercent));
            // Update the progress in the db; once released (paused) the row keeps the state the
            // service gave it.
            final DownloadedAsset asset = mDownloadDatabaseHelper.getDownloadedAsset(mAssetId);
            if (asset != null && isActive) {
                asset.setProgress(progressPercent);
                mDownloadDatabaseHelper.insertOrUpdateDownloadedAsset(asset);
            }
        }
    }

    public void launch(boolean encrypted, String audio) {
        // The manifest fetch and setup run on the download thread, never on the caller's.
        mDownloadHandler.post(() -> prepareAndStartDownload(encrypted, audio));
    }

    public void release() {
        this.isActive = false;
        // Cancelled calls still reach onFailure, but isActive is already false, so no second
        // failure is reported.
        mDispatcher.cancelAll();
        mDownloadHandler.removeCallbacks(null);
        // quitSafely still delivers tasks already due, then ends the thread; later posts to it are
        // dropped.
        mDownloadHandler.getLooper().quitSafely();
        mDownloadDatabaseHelper.closeSession();
    }
}
