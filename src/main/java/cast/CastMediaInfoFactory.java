/*
 * Builds the Cast MediaInfo that starts a DASH stream on a receiver. Credentials, device ids, the
 * sender locale, the optional viewable id and the initial track languages go into a JSON
 * custom-data object under the static keys. The title, a localized casting-to subtitle and the
 * images go into MediaMetadata. The content id is the metadata's playable id, the stream type
 * follows isLive, and the factory holds no per-call state.
 */
package cast;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.extensions.AndroidExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import com.google.android.gms.cast.MediaInfo;

import device.DeviceIdProvider;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.cast.MediaMetadata;

import com.google.android.gms.cast.framework.R;

import com.google.android.gms.common.images.WebImage;

public final class CastMediaInfoFactory {
    /**
     * Field names of the custom-data JSON; the kGCK names are also written there, not into
     * MediaMetadata.
     */
    public static final String accessTokenKey;
    public static final String authorizationKeyName;
    public static final String dashMimeType;
    public static final String deviceIdMetadataKey;
    public static final String entitlementIdKey;
    public static final CastMediaInfoFactory instance = new CastMediaInfoFactory();
    public static final String initialAudioTrackLanguageKey;
    public static final String initialTextTrackLanguageKey;
    public static final String localeKey;
    public static final String optOutMetadataKey;
    public static final String senderDeviceIdKey;
    public static final String viewableIdKey;

    static {
        entitlementIdKey = "entitlementId";
        authorizationKeyName = "authorizationKey";
        accessTokenKey = "accessToken";
        senderDeviceIdKey = "senderDeviceId";
        initialAudioTrackLanguageKey = "initialAudioTrackLanguage";
        initialTextTrackLanguageKey = "initialTextTrackLanguage";
        viewableIdKey = "viewableId";
        localeKey = "locale";
        dashMimeType = "application/dash+xml";
        deviceIdMetadataKey = "kGCKMetadataNlsKeyDeviceID";
        optOutMetadataKey = "kGCKMetadataNlsKeyOptout";
    }

    public final MediaInfo buildMediaInfo(Context context, String castDeviceModel, CastMetadata castMetadata,
            String entitlementToken, String authorizationKey, String accessToken, String deviceId, String optOut,
            CastTrackLanguages subtitle) throws JSONException {
        JSONObject jsonObjectWrapper = new JSONObject();
        // In org.json, put with a null value removes the key, so a null token, key or id leaves
        // its field out rather than writing null.
        jsonObjectWrapper.put(entitlementIdKey, entitlementToken);
        jsonObjectWrapper.put(authorizationKeyName, authorizationKey);
        jsonObjectWrapper.put(CastMediaInfoFactory.accessTokenKey, accessToken);
        // senderDeviceId comes from DeviceIdProvider, while the deviceId argument is stored under
        // the kGCK key, so the two ids are set independently.
        jsonObjectWrapper.put(senderDeviceIdKey, DeviceIdProvider.getDeviceId(context));
        String str = localeKey;
        Resources resources = context.getResources();
        jsonObjectWrapper.put(str, AndroidExtensionsKt.getPrimaryLocale(resources));
        jsonObjectWrapper.put(deviceIdMetadataKey, deviceId);
        jsonObjectWrapper.put(optOutMetadataKey, optOut);
        if (castMetadata.getViewableId() != null) {
            jsonObjectWrapper.put(viewableIdKey, castMetadata.getViewableId());
        }
        if (subtitle != null) {
            // With no track-languages object neither initial language is sent, and each language
            // is also optional on its own.
            String audioLanguage = subtitle.getAudioLanguage();
            if (audioLanguage != null) {
                jsonObjectWrapper.put(initialAudioTrackLanguageKey, audioLanguage);
            }
            String textLanguage = subtitle.getTextLanguage();
            if (textLanguage != null) {
                jsonObjectWrapper.put(initialTextTrackLanguageKey, textLanguage);
            }
        }
        // Type 0 is MediaMetadata.MEDIA_TYPE_GENERIC, and the two keys are the framework's title
        // and subtitle key strings.
        MediaMetadata mediaMetadata = new MediaMetadata(0);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", String.valueOf(castMetadata.getTitle()));
        String string = LocalizationExtensionsKt.getLocalizedString(context, R.string.cast_casting_to_device);
        // The localized string must carry one placeholder, which is filled with castDeviceModel.
        String format = String.format(string, Arrays.copyOf(new Object[] { castDeviceModel }, 1));
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", format);
        String imageUrl = castMetadata.getImageUrl();
        // The poster image is added before the background, so when both exist it comes first in
        // the image list.
        if (imageUrl != null) {
            mediaMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
        }
        String backgroundUrl = castMetadata.getBackgroundUrl();
        if (backgroundUrl != null) {
            mediaMetadata.addImage(new WebImage(Uri.parse(backgroundUrl)));
        }
        // Stream type 2 marks a live stream, 1 a buffered one.
        MediaInfo mediaInfo = new MediaInfo.Builder(castMetadata.getPlayableId()).setCustomData(jsonObjectWrapper).setMetadata(mediaMetadata).setContentType(CastMediaInfoFactory.dashMimeType).setStreamType(castMetadata.isLive() ? 2 : 1).build();
        return mediaInfo;
    }
}
