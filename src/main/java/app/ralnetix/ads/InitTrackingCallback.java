/*
 * Handles the session response that initTracking requests. It turns the relative manifest and
 * tracking paths into absolute URLs on the scheme and host of the original playlist URL. It then
 * stores the tracking URL, hands the manifest URL to the caller and only then enables tracking.
 */
package app.ralnetix.ads;

import android.util.Log;

import com.bradatra.api.service.ralnetix.model.RalneTixResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InitTrackingCallback extends Lambda implements Function1 {
    /**
     * The playlist URL split on '/', so index 1 is the empty text between the two slashes after
     * the scheme.
     */
    public final List playlistParts;
    public final Function1 onSuccessCallback;

    public InitTrackingCallback(List playlistParts, Function1 onSuccessCallback) {
        super(1);
        this.playlistParts = playlistParts;
        this.onSuccessCallback = onSuccessCallback;
    }

    public final void onResponse(RalneTixResponse response) {
        // The first part of the split playlist URL is its scheme, the third its host
        Object host = playlistParts.get(2);
        String manifestUrl = response.getManifestUrl();
        // Example: with a scheme part "https:", host h and manifest path /m, the result is
        // "https:" + "//" + h + "/m".
        String fullManifestUrl = playlistParts.get(0) + "//" + host + manifestUrl;
        Object trackingHost = playlistParts.get(2);
        String trackingUrl = response.getTrackingUrl();
        String fullTrackingUrl = playlistParts.get(0) + "//" + trackingHost + trackingUrl;
        RalneTixAdsManager.setTrackingUrl(fullTrackingUrl);
        // trackingEnabled becomes true only after this call returns, so polling or playhead
        // methods called synchronously inside it return without doing anything.
        onSuccessCallback.invoke(fullManifestUrl);
        Log.d("RalneTix", "manifestUrl: " + fullManifestUrl);
        Log.d("RalneTix", "trackingUrl: " + fullTrackingUrl);
        RalneTixAdsManager.setTrackingEnabled(true);
        Log.d("RalneTix", "init Tracking");
    }

    @Override
    public Object invoke(Object o) {
        onResponse((RalneTixResponse) o);
        return Unit.INSTANCE;
    }
}
