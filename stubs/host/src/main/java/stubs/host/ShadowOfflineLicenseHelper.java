// Stand-in for the device's Widevine DRM (MediaDrm and its CDM), which the host can't give: a Robolectric shadow of media3's OfflineLicenseHelper, the entry point the downloader fetches offline licences through.
package stubs.host;

import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The key request is the content's Widevine init data (its pssh), sent to the licence server
 * through the session manager's own callback, as the CDM would; the server's answer is the offline
 * licence the app stores. The time a licence has left is its expiry less the clock (below zero
 * once it has expired), as the CDM reads it from the licence.
 */
@Implements(androidx.media3.exoplayer.drm.OfflineLicenseHelper.class)
public class ShadowOfflineLicenseHelper {
    private DefaultDrmSessionManager drmSessionManager;

    /**
     * The event dispatcher is ignored, so no DRM events are sent.
     */
    @Implementation
    protected void __constructor__(DefaultDrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher eventDispatcher) {
        this.drmSessionManager = drmSessionManager;
    }

    @Implementation
    protected byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        // The last Widevine entry with data wins; no MediaDrm session is opened, and the pssh goes
        // straight to the callback.
        DrmInitData.SchemeData widevine = null;
        for (int i = 0; format.drmInitData != null && i < format.drmInitData.schemeDataCount; i++) {
            if (format.drmInitData.get(i).matches(C.WIDEVINE_UUID) && format.drmInitData.get(i).hasData()) {
                widevine = format.drmInitData.get(i);
            }
        }
        if (widevine == null) {
            throw new DrmSession.DrmSessionException(new IllegalArgumentException("no Widevine init data"),
                    PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR);
        }
        MediaDrmCallback callback = ReflectionHelpers.getField(drmSessionManager, "callback");
        try {
            return callback.executeKeyRequest(C.WIDEVINE_UUID, new ExoMediaDrm.KeyRequest(widevine.data, ""));
        } catch (Exception e) {
            throw new DrmSession.DrmSessionException(e, PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED);
        }
    }

    @Implementation
    protected Pair<Long, Long> getLicenseDurationRemainingSec(byte[] offlineLicense) {
        long expires = JsonParser.parseString(new String(offlineLicense, StandardCharsets.UTF_8))
                .getAsJsonObject().get("expires").getAsLong();
        // For example, expires 1000 s after now gives (1000, 1000); licence and playback time are
        // always equal.
        long remaining = expires - System.currentTimeMillis() / 1000L;
        return new Pair<>(remaining, remaining);
    }
}
