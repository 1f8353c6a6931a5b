/*
 * Downloads and parses a DASH manifest from a URL, either blocking through loadManifest2 or
 * deferred on RxJava's IO scheduler through loadManifestAsync. The async path calls the static
 * fetchManifest, which forwards to the shared instance, so both paths end in the same
 * OkHttp-backed DashUtil.loadManifest call.
 */
package app.hls;

import android.net.Uri;

import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.DashManifest;

import java.io.IOException;

import okhttp3.OkHttpClient;

import app.services.ServiceLocator;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import rx.schedulers.Schedulers;

public final class ManifestLoader {
    public static final ManifestLoader instance = new ManifestLoader();

    public static final DashManifest fetchManifest(String playListUrl) throws IOException {
        Intrinsics.checkNotNullParameter(playListUrl, "$playListUrl");
        return instance.loadManifest2(playListUrl);
    }

    /**
     * Blocks the calling thread until the manifest is downloaded and parsed, and throws
     * IOException if either step fails.
     */
    public final DashManifest loadManifest2(String url) throws IOException {
        Intrinsics.checkNotNullParameter(url, "url");
        // Each call builds a new client with default settings; the data source is configured only
        // with the ServiceLocator user agent.
        OkHttpClient client = new OkHttpClient.Builder().build();
        String userAgent = ServiceLocator.getUserAgent();
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(client);
        OkHttpDataSource dataSource = factory.setUserAgent(userAgent).createDataSource();
        Intrinsics.checkNotNullExpressionValue(dataSource, "createDataSource(...)");
        DashManifest loadManifest = DashUtil.loadManifest(dataSource, Uri.parse(url));
        Intrinsics.checkNotNullExpressionValue(loadManifest, "loadManifest(...)");
        return loadManifest;
    }

    public final Observable<DashManifest> loadManifestAsync(String playListUrl) {
        Intrinsics.checkNotNullParameter(playListUrl, "playListUrl");
        // fromCallable defers the download until subscription, and subscribeOn runs it on the IO
        // scheduler, so an IOException from fetchManifest arrives as onError rather than being
        // thrown to the caller.
        Observable<DashManifest> observable = Observable.fromCallable(() -> fetchManifest(playListUrl)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observable, "subscribeOn(...)");
        return observable;
    }
}
