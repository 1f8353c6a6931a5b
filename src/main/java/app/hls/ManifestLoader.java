package app.hls;

import android.net.Uri;

import b2.g_2;

import c2.c_2;

import java.io.IOException;

import okhttp3.OkHttpClient;

import app.services.ServiceLocator;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import w1.a_2;

import jn.IoScheduler;

public final class ManifestLoader {
    public static final ManifestLoader instance = new ManifestLoader();

    /**
     * Blocking call used by loadManifestAsync; a network or parse failure surfaces as IOException.
     */
    public static final c_2 fetchManifest(String playListUrl) throws IOException {
        Intrinsics.checkNotNullParameter(playListUrl, "$playListUrl");
        return instance.loadManifest2(playListUrl);
    }

    public final c_2 loadManifest2(String url) throws IOException {
        Intrinsics.checkNotNullParameter(url, "url");
        // A new client is built on every call, so nothing is shared between manifest loads.
        OkHttpClient client = new OkHttpClient.Builder().build();
        String userAgent = ServiceLocator.getUserAgent();
        a_2.b_2 factory = new a_2.b_2(client);
        a_2 dataSource = factory.d(userAgent).a();
        Intrinsics.checkNotNullExpressionValue(dataSource, "createDataSource(...)");
        c_2 loadManifest = g_2.f(dataSource, Uri.parse(url));
        Intrinsics.checkNotNullExpressionValue(loadManifest, "loadManifest(...)");
        return loadManifest;
    }

    public final Observable loadManifestAsync(String playListUrl) {
        Intrinsics.checkNotNullParameter(playListUrl, "playListUrl");
        // The fetch runs only on subscription and on the IoScheduler, keeping the blocking network
        // read off the subscriber's thread.
        Observable observable = Observable.fromCallable(() -> fetchManifest(playListUrl)).P(IoScheduler.get());
        Intrinsics.checkNotNullExpressionValue(observable, "subscribeOn(...)");
        return observable;
    }
}
