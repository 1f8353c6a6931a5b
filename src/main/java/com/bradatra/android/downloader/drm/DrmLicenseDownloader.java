/*
 * Fetches and stores an offline Widevine license for one asset. downloadLicense loads the asset's
 * DASH manifest and takes the DRM init data from its first period. It then gets a license through
 * an OfflineLicenseHelper backed by a WidevineLicenseCallback built from the preflight response.
 * The key set is written to a per-asset file, and the method returns that path with an expiry in
 * epoch seconds. renewLicense removes the asset's key folder and repeats that flow. Both methods
 * block on network calls, so they must run off the main thread.
 */
package com.bradatra.android.downloader.drm;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import app.services.ServiceLocator;

import androidx.media3.exoplayer.dash.DashUtil;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.drm.WidevineLicenseCallback;

import com.bradatra.android.downloader.util.FileUtils;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import app.extensions2.LogExtensionsKt;

import androidx.media3.exoplayer.dash.manifest.DashManifest;

import androidx.media3.common.Format;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;

public final class DrmLicenseDownloader {

    private static final String LICENSE_KEYS_ROOT_FOLDER = "assets";
    private static final String LICENSE_KEY_NAME = "data";

    public static final Companion Companion = new Companion();
    private final PreFlightResponse preFlightResponse;
    private final String licenseUrl;
    private final String licenseFilePath;

    /**
     * Returns null when the manifest's first period yields no DRM init data; otherwise the pair
     * holds the key file path and the license expiry as the current epoch second plus the seconds
     * remaining.
     */
    public final kotlin.Pair downloadLicense() throws IOException, DrmSession.DrmSessionException, InterruptedException {
        Format drmFormat = loadDrmInitData();
        if (drmFormat != null && drmFormat.drmInitData != null) {
            String clientSecret = ServiceLocator.getClientSecret();
            String userAgent = ServiceLocator.getUserAgent();
            String licenseUrl = this.licenseUrl;
            WidevineLicenseCallback widevineLicenseCallback = new WidevineLicenseCallback(this.preFlightResponse, clientSecret, userAgent, licenseUrl);
            // The default builder targets the Widevine scheme, and downloadLicense below blocks
            // until the callback's license request finishes.
            OfflineLicenseHelper licenseClient = new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder().build(widevineLicenseCallback), new DrmSessionEventListener.EventDispatcher());
            byte[] downloadLicense = licenseClient.downloadLicense(drmFormat);
            // first holds the license time remaining in seconds, and it is the only value used for
            // the returned expiry.
            Pair licenseDurationRemainingSec = licenseClient.getLicenseDurationRemainingSec(downloadLicense);
            saveKeys(downloadLicense, this.licenseFilePath);
            String filePath = this.licenseFilePath;
            Object remainingSec = licenseDurationRemainingSec.first;
            // With a clock reading 1,000,000 ms and 3,600 s remaining, the pair holds the path and
            // 4,600.
            return new kotlin.Pair(filePath, Long.valueOf(timestampWithOffset(((Number) remainingSec).longValue())));
        }
        return null;
    }

    /**
     * The old key file goes with its folder before a fresh license is requested; the return value
     * and the null case are those of downloadLicense.
     */
    public final kotlin.Pair renewLicense() throws IOException, DrmSession.DrmSessionException, InterruptedException {
        File licenseFile = new File(this.licenseFilePath);
        File parentFile = licenseFile.getParentFile();
        if (parentFile != null && parentFile.exists()) {
            FileUtils.deleteAssetMediaAsync(parentFile);
        }
        return downloadLicense();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getAssetKeysRootFolder(Context context) {
            StringBuilder builder = new StringBuilder();
            File filesDir = context.getFilesDir();
            StringBuilder folderBuilder = builder.append(filesDir.getPath()).append("/assets");
            String folder = folderBuilder.toString();
            return folder;
        }

        /**
         * For files dir /files and asset id 42 this gives /files/assets/42/data, so each asset
         * owns the folder that renewLicense deletes.
         */
        public final String createLicenseFilePath(Context context, String assetId) {
            StringBuilder builder = new StringBuilder();
            StringBuilder pathBuilder = builder.append(getAssetKeysRootFolder(context)).append("/").append(assetId).append("/").append("data");
            String path = pathBuilder.toString();
            return path;
        }
    }

    public DrmLicenseDownloader(Context context, PreFlightResponse preFlightResponse, String assetId) {
        this.preFlightResponse = preFlightResponse;
        this.licenseUrl = this.preFlightResponse.getOfflineLicense();
        this.licenseFilePath = Companion.createLicenseFilePath(context, assetId);
    }

    private final void saveKeys(byte[] keys, String path) throws IOException {
        LogExtensionsKt.logInfo(this, "saveKeys, keyset size: " + keys.length + ", path: " + path);
        File keyFile = new File(path);
        File parent = keyFile.getParentFile();
        if (parent != null) {
            // mkdirs returns false when the folder already exists, so isDirectory lets an existing
            // folder through; if neither holds, nothing is written and no exception is raised.
            if (parent.mkdirs() || parent.isDirectory()) {
                try {
                    // Passing false opens the file for overwrite, replacing any earlier key set at
                    // the same path.
                    FileOutputStream fos = new FileOutputStream(keyFile, false);
                    try {
                        fos.write(keys);
                        LogExtensionsKt.logInfo(this, "Successfully saved key to " + path);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        // Closes the stream while keeping the write failure as the primary
                        // exception, then rethrows it.
                        kotlin.io.CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(fos, null);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Write and close failures are printed and then reach the caller of
                    // downloadLicense.
                    throw e;
                }
            } else {
                LogExtensionsKt.logInfo(this, "failed to create directory!");
            }
        }
    }

    private final long timestampWithOffset(long offset) {
        // Adds the offset in seconds to the wall-clock time, truncated to whole seconds.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + offset;
    }

    private final Format loadDrmInitData() throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        String userAgent = ServiceLocator.getUserAgent();
        OkHttpDataSource dataSource = new OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent).createDataSource();
        Uri manifestUri = Uri.parse(this.preFlightResponse.getPlaylist());
        DashManifest dashManifest = DashUtil.loadManifest(dataSource, manifestUri);
        // Only the first period is searched; the returned format, or its drmInitData, may be null,
        // and downloadLicense turns that into a null result.
        return DashUtil.loadFormatWithDrmInitData(dataSource, dashManifest.getPeriod(0));
    }
}
