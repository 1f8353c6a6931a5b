/*
 * Builds the Media3 pieces for DASH playback: Widevine DRM session managers, DASH sources for
 * local files or HTTP streams, and a load control with default settings. Both DRM factory methods
 * go through buildDrmSessionManager, and the manager they return is then passed to a source
 * builder, whose provider lambda hands it back for any media item. The static defaultConfig meter
 * is the transfer listener for the segment loads of each streaming source, and every
 * createStreamingSource call replaces its error listener, so all streaming sources share that one
 * object and its state. INSTANCE gives access through a single shared instance.
 */
package app.player;

import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.bradatra.api.service.preflight.model.PreFlightResponse;

import app.drm.WidevineLicenseCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import androidx.media3.datasource.FileDataSource;

public final class PlayerMediaFactory {

    /**
     * Shared by every streaming source: it receives transfer callbacks for segment downloads and
     * holds whichever error listener was set last.
     */
    public static final BandwidthMeter defaultConfig;

    public static final PlayerMediaFactory INSTANCE = new PlayerMediaFactory();

    static {
        defaultConfig = new BandwidthMeter(null, null, 0, null, 15, null);
    }

    public final DefaultDrmSessionManager createDrmSessionManager(PreFlightResponse preFlightResponse, String clientSecret, String userAgent, String licenseUrl) {
        Intrinsics.checkNotNullParameter(preFlightResponse, "preFlightResponse");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(licenseUrl, "licenseUrl");
        // Key requests from the returned manager go through a WidevineLicenseCallback built from
        // these four values.
        return buildDrmSessionManager(new WidevineLicenseCallback(preFlightResponse, clientSecret, userAgent, licenseUrl));
    }

    public final MediaSource createDashSource(String filePath, DefaultDrmSessionManager drmSessionManager) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(drmSessionManager, "drmSessionManager");
        // The same file factory serves both the manifest and the segments, so nothing is read over
        // the network; filePath is parsed as a Uri before loading.
        FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
        MediaSource createMediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).setDrmSessionManagerProvider(mediaItem -> {
            return resolveDrmSession(drmSessionManager, mediaItem);
        }).createMediaSource(MediaItem.fromUri(Uri.parse(filePath)));
        Intrinsics.checkNotNullExpressionValue(createMediaSource, "createMediaSource(...)");
        return createMediaSource;
    }

    /**
     * Ignores the media item, so every item of the source gets this same manager.
     */
    public final static DrmSessionManager resolveDrmSession(DefaultDrmSessionManager defaultDrmSessionManager, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(defaultDrmSessionManager, "$drmSessionManager");
        Intrinsics.checkNotNullParameter(mediaItem, "it");
        return defaultDrmSessionManager;
    }

    public final MediaSource createStreamingSource(String mediaUrl, String userAgent, Handler handler, MediaSourceEventListener mediaSourceListener, Function1 errorListener, DefaultDrmSessionManager drmSessionManager) {
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(mediaSourceListener, "mediaSourceListener");
        Intrinsics.checkNotNullParameter(drmSessionManager, "drmSessionManager");
        // Replaces the listener on the shared meter, so sources built by earlier calls now report
        // to this one as well.
        defaultConfig.setSarListener(errorListener);

        // A new client per call, shared by both factories below, so manifest and segment requests
        // use one connection pool and the same user agent.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpDataSource.Factory mediaDataSourceFactory = new OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent);
        Intrinsics.checkNotNullExpressionValue(mediaDataSourceFactory, "setUserAgent(...)");

        // Only this factory reports transfers to defaultConfig; it feeds the chunk source, while
        // the manifest loads through mediaDataSourceFactory and is left out of the measurement.
        OkHttpDataSource.Factory streamingDataSourceFactory = new OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent).setTransferListener(defaultConfig);
        Intrinsics.checkNotNullExpressionValue(streamingDataSourceFactory, "setTransferListener(...)");

        DashMediaSource dashMediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(streamingDataSourceFactory), mediaDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> {
            return resolveDrmSessionAlt(drmSessionManager, mediaItem);
        }).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));
        // Load events for this source are delivered on the handler's thread.
        dashMediaSource.addEventListener(handler, mediaSourceListener);
        Intrinsics.checkNotNullExpressionValue(dashMediaSource, "apply(...)");
        return dashMediaSource;
    }

    /**
     * Does the same for the streaming path: the given manager is returned for any item.
     */
    public final static DrmSessionManager resolveDrmSessionAlt(DefaultDrmSessionManager defaultDrmSessionManager, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(defaultDrmSessionManager, "$drmSessionManager");
        Intrinsics.checkNotNullParameter(mediaItem, "it");
        return defaultDrmSessionManager;
    }

    public final DefaultDrmSessionManager createLocalDrmSessionManager(LocalMediaDrmCallback localMediaDrmCallback) {
        Intrinsics.checkNotNullParameter(localMediaDrmCallback, "localMediaDrmCallback");
        // Media3's LocalMediaDrmCallback answers key requests with the fixed response it was built
        // with, so no license server is contacted.
        return buildDrmSessionManager(localMediaDrmCallback);
    }

    public final DefaultLoadControl createLoadControl() {
        return new DefaultLoadControl.Builder().build();
    }

    public final BandwidthMeter getDefaultConfig() {
        return defaultConfig;
    }

    public final DefaultDrmSessionManager buildDrmSessionManager(MediaDrmCallback drmCallback) {
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        // Widevine through the platform MediaDrm.
        builder.setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER);
        // Lets the manager hold more than one DRM session open at the same time.
        builder.setMultiSession(true);
        // Failed DRM requests follow Media3's default retry policy.
        builder.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());
        DefaultDrmSessionManager build = builder.build(drmCallback);
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
