/*
 * Drives an AppSdk measurement session for playback: it builds JSON metadata for channels, content
 * and ads, loads it into the SDK, and reports playhead positions while content or ads play. All
 * tracking calls do nothing until setMmsEnabled(true) sets the active flag, and initSdk or
 * reinitSdk must run first for any SDK call to happen, since each SDK call is skipped while
 * nielsenSdk is null. The cached channel, content and ad metadata decide transitions: an ad
 * playhead with a new ad id starts ad tracking, and the next content playhead after an ad stops it
 * and reloads the cached content metadata.
 */
package nielsen;

import android.content.Context;
import android.util.Log;

import app.extensions.AndroidExtensionsKt;
import app.misc.HashUtils;
import app.ui.binding.AdIdExtractorKt;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.ralnetix.model.Ad;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import kotlin.jvm.internal.Intrinsics;

import json.JsonObjectWrapper;

import kotlin.Unit;

import numbers.NumberUtilsKt;

public final class NielsenSdkManager
        implements IAppNotifier {
    public final Context context;
    public final String tag = "NielsenSdkManager";
    /**
     * Set by setMmsEnabled and copied into later ad and content metadata, so it must be set before
     * tracking starts.
     */
    public String origCode = "";
    public final String simulcastPrefix = "simulcast_";
    public final String originPrefix = "origcode=";

    /**
     * Stays null until initSdk or reinitSdk; every SDK call is guarded against null.
     */
    public AppSdk nielsenSdk;
    public JsonObjectWrapper channelMetadata;
    public JsonObjectWrapper contentMetadata;
    public JsonObjectWrapper adMetadata;
    /**
     * Starts false, so each tracking method returns early until setMmsEnabled(true).
     */
    public boolean active;
    public boolean mmsEnabled;

    public NielsenSdkManager(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    /**
     * Applies defaults by bitmask: bit 1 replaces from with "", bit 2 replaces isPlayback with
     * false; obj is ignored. For example, a mask of 3 calls stopOrEnd("", false), which ends the
     * session.
     */
    public static void stopOrEndWithDefaults(NielsenSdkManager receiver, String from, boolean isPlayback, int i, Object obj) {
        if ((i & 1) != 0) {
            from = "";
        }
        if ((i & 2) != 0) {
            isPlayback = false;
        }

        receiver.stopOrEnd(from, isPlayback);
    }

    /**
     * Bit 1 of the mask replaces extra with ""; the callers here pass mask 1 and a null extra, so
     * stopAdTracking receives "" rather than null.
     */
    public static void stopAdTrackingWithDefaults(NielsenSdkManager receiver, String extra, int i, Object obj) {
        if ((i & 1) != 0) {
            extra = "";
        }

        receiver.stopAdTracking(extra);
    }

    @Override
    public void onAppSdkEvent(long timeStamp, int eventCode, String description) {
        Log.d(this.tag, "SDK callback onAppSdkEvent timestamp: "
                + timeStamp + ", code: "
                + eventCode + ", "
                + description
        );
    }

    public final void setMmsEnabled(boolean enabled, String mmsOrigCode) {
        Intrinsics.checkNotNullParameter(mmsOrigCode, "mmsOrigCode");
        Log.d(this.tag, "enable MMS : " + enabled);

        // Enabling clears all cached metadata so the next resume or playhead starts tracking
        // afresh; disabling only clears active and keeps the caches.
        this.mmsEnabled = enabled;
        if (enabled) {
            this.channelMetadata = null;
            this.contentMetadata = null;
            this.adMetadata = null;

            this.active = true;
        } else {
            disable();
        }
        // The code is stored in both branches, so it also applies after a later re-enable.
        this.origCode = mmsOrigCode;
    }

    public final void updateAdPlayhead(Ad ad, int playheadPosition, String adidx, String type) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adidx, "adidx");
        Intrinsics.checkNotNullParameter(type, "type");

        if (!this.active) {
            return;
        }
        JsonObjectWrapper jsonObjectWrapper = this.adMetadata;
        // Ad tracking restarts when no ad metadata is cached or its assetid differs from the id
        // extracted from this ad; repeated playheads for the same ad only update the position.
        if (jsonObjectWrapper == null || (jsonObjectWrapper != null && !Intrinsics.areEqual(jsonObjectWrapper != null ? jsonObjectWrapper.get(
                "assetid") : null, AdIdExtractorKt.extractCustomAdId(ad)))
        ) {
            startAdTracking(ad, adidx, type);
            Log.d(this.tag, "seeking to ads " + this.adMetadata);
        }
        AppSdk appSdk = this.nielsenSdk;
        if (appSdk != null) {
            // The playhead is still reported even if the SDK was null during startAdTracking.
            appSdk.setPlayheadPosition(playheadPosition);

        }
        Log.d(this.tag, "countingAdPlaying setPlayheadPosition " + playheadPosition);
    }

    public final void updateContentPlayhead(int playheadPosition) {
        if (!this.active) {
            return;
        }
        // A content playhead arriving while ad metadata is cached marks the switch from an ad back
        // to content.
        if (this.adMetadata != null) {
            this.adMetadata = null;
            if (this.contentMetadata != null) {
                // The ad session is stopped before the cached content metadata is loaded again, so
                // the SDK resumes content measurement.
                stopAdTrackingWithDefaults(this, null, 1, null);
                AppSdk appSdk = this.nielsenSdk;
                if (appSdk != null) {
                    appSdk.loadMetadata(this.contentMetadata);
                    Unit unit = Unit.INSTANCE;
                    Log.d(this.tag, "seeking from ads to content " + this.contentMetadata);
                }
            }
        }
        AppSdk appSdk2 = this.nielsenSdk;
        if (appSdk2 != null) {
            appSdk2.setPlayheadPosition(playheadPosition);
            Unit unit = Unit.INSTANCE;
            Log.d(this.tag, "countingContentPlaying " + playheadPosition);
        }
    }

    /**
     * Ad metadata is left cached, so a following ad playhead with the same id does not restart ad
     * tracking.
     */
    public final void endContent() {
        if (!this.active) {
            return;
        }
        AppSdk appSdk = this.nielsenSdk;
        if (appSdk != null) {
            appSdk.end();
            Unit unit = Unit.INSTANCE;
            Log.d(this.tag, " appSdk?.end() end of the content");
        }
        // Clearing content metadata lets the next onContentResumed start content tracking again.
        this.channelMetadata = null;
        this.contentMetadata = null;
    }

    /**
     * Builds the SDK configuration, creates a new AppSdk with this manager as its event notifier,
     * stores it and returns it; a previous instance in nielsenSdk is replaced.
     */
    public final AppSdk initSdk() {
        JsonObjectWrapper sdkConfig = new JsonObjectWrapper()
                .putString("appid", "NIELSEN_APP_ID_PLACEHOLDER")
                .putString("appversion", AndroidExtensionsKt.getAppVersionName(this.context))
                .putString("appname", "Demo TV");

        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.INSTANCE;
        BradatraSession session = sharedPreferencesHelper.getSession(this.context);

        // Passes the stored session email, or null when no session is stored, through
        // HashUtils.hashSha512 into the configuration.
        JsonObjectWrapper jsonObjectWrapper = sdkConfig.putString("hem_unknown", HashUtils.hashSha512(session != null ? session.getEmail() : null));

        Log.d(this.tag, "initNielsenSDK " + jsonObjectWrapper);
        this.nielsenSdk = new AppSdk(this.context, jsonObjectWrapper, this);
        return this.nielsenSdk;
    }

    public final void disable() {
        this.active = false;
    }

    /**
     * Same configuration as initSdk, but the new instance is only stored, not returned.
     */
    public final void reinitSdk() {
        JsonObjectWrapper sdkConfig = new JsonObjectWrapper()
                .putString("appid", "NIELSEN_APP_ID_PLACEHOLDER")
                .putString("appversion", AndroidExtensionsKt.getAppVersionName(this.context))
                .putString("appname", "Demo TV");

        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.INSTANCE;
        BradatraSession session = sharedPreferencesHelper.getSession(this.context);
        JsonObjectWrapper jsonObjectWrapper = sdkConfig.putString("hem_unknown", HashUtils.hashSha512(session != null ? session.getEmail() : null));

        this.nielsenSdk = new AppSdk(this.context, jsonObjectWrapper, this);

        Log.d(this.tag, "initNielsenSDK " + jsonObjectWrapper);
    }

    /**
     * With toStop true the SDK is stopped; with false the session is ended. The first argument is
     * only logged.
     */
    public final void stopOrEnd(String backgroundTimeout, boolean toStop) {
        if (!this.active) {
            return;
        }
        if (toStop) {
            AppSdk appSdk = this.nielsenSdk;
            if (appSdk == null) {
                return;
            }
            appSdk.stop();
            Unit unit = Unit.INSTANCE;
            Log.d(this.tag, " appSdk?.stop() " + backgroundTimeout);
            return;
        }
        AppSdk appSdk2 = this.nielsenSdk;
        if (appSdk2 == null) {
            return;
        }
        appSdk2.end();
        Unit unit = Unit.INSTANCE;
        Log.d(this.tag, " appSdk?.end() " + backgroundTimeout);
    }

    /**
     * Needs both active and mmsEnabled; content tracking starts only when no content metadata is
     * cached and new metadata is given, otherwise a resumed ad is only logged.
     */
    public final void onContentResumed(ContentInfo contentMetadata, Boolean isAd) {
        if (!this.active) {
            return;
        }
        if (!this.mmsEnabled) {
            return;
        }
        if (this.contentMetadata == null) {
            if (contentMetadata != null) {
                startContentTracking(contentMetadata);
            }
        } else if (this.adMetadata != null) {
            if (Intrinsics.areEqual(Boolean.TRUE, isAd)) {
                Log.d(this.tag, "resume cachedAd");
            }
        }
    }

    /**
     * Builds ad metadata from the ad's extracted id and its duration converted to an int, plus the
     * stored origCode and the given index and type.
     */
    public final void startAdTracking(Ad ad, String adidx, String type) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adidx, "adidx");
        Intrinsics.checkNotNullParameter(type, "type");

        if (!this.active) {
            return;
        }
        JsonObjectWrapper metadata = new JsonObjectWrapper()
                .putString("type", type)
                .putString("assetid", AdIdExtractorKt.extractCustomAdId(ad))
                .putInt("length", NumberUtilsKt.toInt(ad.getDurationInSeconds()))
                .putString("isprogrammatic", "yes")
                .putString("isthirdpartyad", "yes")
                .putString("adplatformorigin", this.origCode)
                .putString("adidx", adidx);

        // Stops the current session before loading the ad metadata so the SDK switches cleanly to
        // the ad.
        stopAdTrackingWithDefaults(this, null, 1, null);
        AppSdk appSdk = this.nielsenSdk;
        if (appSdk != null) {
            appSdk.loadMetadata(metadata);
            Unit unit = Unit.INSTANCE;
        }
        Log.d(this.tag, "startAdsTracking, loadMetadata " + metadata);
        // Cached even when the SDK is null, so updateAdPlayhead compares later ad ids against it.
        this.adMetadata = metadata;
    }

    /**
     * Caches channel and content metadata, then starts the SDK session with the channel and loads
     * the content metadata, in that order.
     */
    public final void startContentTracking(ContentInfo contentMetadata) {
        if (!this.active) {
            return;
        }
        JsonObjectWrapper channelJson = new JsonObjectWrapper();
        String channelTitle = contentMetadata.getChannelTitle();
        // A missing channel title is sent as an empty name.
        if (channelTitle == null) {
            channelTitle = "";
        }
        JsonObjectWrapper jsonObjectWrapper = channelJson
                .putString("channelName", channelTitle);
        this.channelMetadata = jsonObjectWrapper;

        JsonObjectWrapper contentJson;

        // Live content ignores the item's asset id, titles and length: the asset id is built from
        // the simulcast prefix and origCode, and the length is fixed at 86400 as a number.
        if (contentMetadata.isLive()) {
            JsonObjectWrapper liveJson = new JsonObjectWrapper()
                    .putString("type", "content");

            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.INSTANCE;
            BradatraSession session = sharedPreferencesHelper.getSession(this.context);

            contentJson = liveJson
                    .putString("userid", HashUtils.hashSha512(session != null ? session.getUserId() : null))
                    .putString("assetid", this.simulcastPrefix + this.origCode)
                    .putInt("length", 86400)
                    .putString("clientpassparam", this.originPrefix + this.origCode)
                    .putString("program", "")
                    .putString("title", "")
                    .putString("ispremiumcontent", "no")
                    .putString("isautoplay", "no")
                    .putString("plugv", "2.15.0");
        } else {
            contentJson = new JsonObjectWrapper()
                    .putString("type", "content");


            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.INSTANCE;
            BradatraSession session = sharedPreferencesHelper.getSession(this.context);

            // Non-live content sends the item's own asset id, length as text, channel title as
            // program and program title as title.
            contentJson = contentJson
                    .putString("userid", HashUtils.hashSha512(session != null ? session.getUserId() : null))
                    .putString("assetid", contentMetadata.getAssetId())
                    .putString("length", contentMetadata.getLength())
                    .putString("clientpassparam", this.originPrefix + this.origCode)
                    .putString("program", contentMetadata.getChannelTitle())
                    .putString("title", contentMetadata.getProgramTitle())
                    .putString("ispremiumcontent", "no")
                    .putString("isautoplay", "no")
                    .putString("plugv", "2.15.0");
        }
        // The player version is added in both branches before the metadata is cached.
        JsonObjectWrapper playerJson = contentJson.putString("playerv", "Exoplayer");
        this.contentMetadata = playerJson;

        AppSdk appSdk = this.nielsenSdk;
        if (appSdk != null) {
            // play must receive the channel metadata before loadMetadata receives the content
            // metadata.
            appSdk.play(this.channelMetadata);
        }
        AppSdk appSdk2 = this.nielsenSdk;
        if (appSdk2 != null) {
            appSdk2.loadMetadata(playerJson);
        }
        if (this.nielsenSdk != null) {
            Log.d(this.tag, "appSdk VOD play  " + this.channelMetadata);
            Log.d(this.tag, "appSdk VOD loadMetadata: " + playerJson);
        }
    }

    /** Logs where the ad tracking stands, under this manager's tag. */
    public final void logStatus(String status) {
        Log.d(this.tag, status);
    }

    /**
     * Stops the SDK session only; the cached ad metadata is left for updateContentPlayhead to
     * clear.
     */
    public final void stopAdTracking(String extra) {
        Intrinsics.checkNotNullParameter(extra, "extra");

        if (!this.active) {
            return;
        }
        AppSdk appSdk = this.nielsenSdk;
        if (appSdk != null) {
            appSdk.stop();
            Unit unit = Unit.INSTANCE;
        }
        Log.d(this.tag, "stopAdsTracking appSdk?.stop() " + extra);
    }
}
