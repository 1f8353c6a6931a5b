/*
 * Reports user and playback activity to Firebase Analytics through the UserEvents and PlayerEvents
 * callbacks. Every event starts from buildCommonParams, which makes a fresh Bundle of device
 * fields. The asset, playback and buffering builders each add keys to the one below, so a
 * buffering event also carries every playback and asset key. Device model, type and id are read
 * once at construction, while network type and orientation are read again for each event.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.tracking.events.PlayerEvents
import com.bradatra.android.tracking.events.UserEvents
import com.bradatra.api.utils.Extra
import java.util.concurrent.TimeUnit
import device.AdsConfig
import device.DeviceIdProvider
import device.PackageInfoHelper

class AnalyticsTracker(private val context: Context) : UserEvents, PlayerEvents {

    private val versionCode: Int
    private val versionName: String

    /**
     * Runs before the property initializers declared below it, because Kotlin initializes in
     * declaration order. When package info is missing, the values fall back to -1 and "UNKNOWN".
     */
    init {
        val info = PackageInfoHelper.getPackageInfo(context)
        versionCode = info?.versionCode ?: -1
        versionName = info?.versionName ?: "UNKNOWN"
    }

    private val deviceModel: String = AdsConfig.getDeviceModel()
    private val deviceType: String = AdsConfig.getDeviceType(context)
    private val deviceId = DeviceIdProvider.getDeviceId(context)
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns a new Bundle on each call, so callers can add keys without touching other events.
     * Network type and orientation are looked up at call time, so an event after a rotation or a
     * network switch reports the new state.
     */
    private fun buildCommonParams(): Bundle {
        return Bundle().apply {
            putString("network_type", getNetworkType())
            putString("device_type", deviceType)
            putString("device_model", deviceModel)
            putString("device_platform", "android")
            putString("device_id", deviceId)
            putString("app_build", Build.VERSION.INCREMENTAL)
            putString("orientation", getOrientation())
        }
    }

    private fun getOrientation(): String = when (context.resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> "portrait"
        Configuration.ORIENTATION_LANDSCAPE -> "landscape"
        else -> "undefined"
    }

    /**
     * Lowercases the active network's type name, so "WIFI" becomes "wifi". With no active network
     * the result is "disconnected".
     */
    private fun getNetworkType(): String =
        connectivityManager.activeNetworkInfo?.typeName?.lowercase() ?: "disconnected"

    private fun logEvent(name: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }

    private fun buildAssetBundle(playlistUrl: String?, assetId: String?): Bundle {
        return buildCommonParams().apply {
            playlistUrl?.let { putString("playlist_url", it) }
            assetId?.let { putString("asset_id", it) }
        }
    }

    /**
     * Adds "user_Id" and "asset_Title" only when non-null. Its only caller is
     * buildUserEventParams, which is used only by playbackPlay.
     */
    private fun buildUserBundle(userId: String?, assetTitle: String?): Bundle {
        return buildCommonParams().apply {
            userId?.let { putString("user_Id", it) }
            assetTitle?.let { putString("asset_Title", it) }
        }
    }

    private fun buildPlaybackBundle(
        position: Long,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int
    ): Bundle {
        val bundle = buildAssetBundle(playlistUrl, assetId)
        // Position arrives in milliseconds and is stored as whole seconds, truncated, so 90500 ms
        // becomes 90.
        bundle.putLong("playback_position", TimeUnit.MILLISECONDS.toSeconds(position))
        bundle.putInt("playback_video_bitrate", videoBitrate)
        bundle.putInt("playback_audio_bitrate", audioBitrate)
        return bundle
    }

    private fun buildBufferingBundle(
        bufferingType: String,
        duration: Int,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int,
        position: Long
    ): Bundle {
        val bundle = buildPlaybackBundle(position, playlistUrl, assetId, videoBitrate, audioBitrate)
        bundle.putString("playback_buffering_type", bufferingType)
        // Duration is also milliseconds truncated to seconds, so a 2999 ms stall is reported as 2
        // and anything under 1000 ms as 0.
        bundle.putLong("duration", TimeUnit.MILLISECONDS.toSeconds(duration.toLong()))
        return bundle
    }

    override fun login(provider: String) {
        logEvent("Login", buildCommonParams().apply {
            putString("provider", provider)
        })
    }

    override fun signup(provider: String) {
        logEvent("SignUp", buildCommonParams().apply {
            putString("provider", provider)
        })
    }

    override fun subscribeToPackage(packId: String) {

    }

    override fun unSubscribeFromPackage(packId: String) {

    }

    override fun pageView(screenName: String, activity: Activity?) {
        activity?.let {
            FirebaseAnalytics.getInstance(context).setCurrentScreen(it, screenName, null)
        }
    }

    /**
     * Logs nothing when eventName is null. Otherwise the name gets a "click_" prefix, so "share"
     * is logged as "click_share".
     */
    override fun click(
        component: String,
        section: String?,
        eventName: String?,
        clickType: String,
        list: MutableList<Extra>?
    ) {

        eventName?.let {
            val fullEventName = "click_$it"

            val bundle = buildCommonParams()

            bundle.putString("component", component)
            section?.let { bundle.putString("section", it) }
            bundle.putString("clickType", clickType)

            // Each extra's first is cast to String as the key and its second to String? as the
            // value; a non-String in either throws ClassCastException, and a null value is
            // skipped. Extras are put last, so a key such as "component" or "device_id" replaces
            // the earlier value.
            list?.forEach { extra ->
                val value = extra.second as String?
                value?.let {
                    bundle.putString(extra.first as String, it)
                }
            }

            logEvent(fullEventName, bundle)
        }
    }

    /**
     * Works like click, except the event name is used without a prefix and clickType is optional.
     */
    override fun customEvent(
        component: String,
        section: String?,
        eventName: String?,
        clickType: String?,
        list: MutableList<Extra>?
    ) {

        eventName?.let {
            val bundle = buildCommonParams()

            bundle.putString("component", component)
            section?.let { bundle.putString("section", it) }
            clickType?.let { bundle.putString("clickType", it) }

            list?.forEach { extra ->
                val value = extra.second as String?
                value?.let {
                    bundle.putString(extra.first as String, it)
                }
            }

            logEvent(it, bundle)
        }
    }

    override fun playbackPlay(
        position: Long,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int
    ) {
        // Two separate "playback_play" events are logged. This one has the playback fields; the
        // next has the common fields plus the stored session's user id and the saved asset title,
        // with the user id left out when there is no session.
        val bundle = buildPlaybackBundle(position, playlistUrl, assetId, videoBitrate, audioBitrate)
        logEvent("playback_play", bundle)

        val session = SharedPreferencesHelper.getSession(context)
        logEvent("playback_play", buildUserEventParams(session?.userId, SharedPreferencesHelper.getAssetTitle(context)))
    }

    private fun buildUserEventParams(userId: String?, assetTitle: String?): Bundle {
        return buildUserBundle(userId, assetTitle)
    }

    override fun playbackPause(
        position: Long,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int
    ) {
        logEvent("playback_pause", buildPlaybackBundle(position, playlistUrl, assetId, videoBitrate, audioBitrate))
    }

    override fun playbackError(
        component: String,
        errorName: String?,
        errorCode: Int,
        playlistUrl: String?,
        assetId: String?,
        stackTrace: String?
    ) {
        // Builds on the asset bundle, so errors carry no position or bitrates. errorName and
        // stackTrace are put without the null checks used for the asset fields.
        val bundle = buildAssetBundle(playlistUrl, assetId).apply {
            putInt("error_code", errorCode)
            putString("error_name", errorName)
            putString("error_stackTrace", stackTrace)
        }
        logEvent("playback_error", bundle)
    }

    override fun playbackBufferingInitial(
        duration: Int,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int,
        position: Long
    ) {
        // The three buffering callbacks share the event name "playback_buffering" and differ only
        // in "playback_buffering_type": "initial", "intermediate" or "seek".
        logEvent("playback_buffering", buildBufferingBundle("initial",duration, playlistUrl, assetId, videoBitrate, audioBitrate, position))
    }

    override fun playbackBufferingIntermediate(
        duration: Int,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int,
        position: Long
    ) {
        logEvent("playback_buffering", buildBufferingBundle("intermediate",duration,  playlistUrl, assetId, videoBitrate, audioBitrate, position))
    }

    override fun playbackBufferingSeek(
        duration: Int,
        playlistUrl: String?,
        assetId: String?,
        videoBitrate: Int,
        audioBitrate: Int,
        position: Long
    ) {
        logEvent("playback_buffering", buildBufferingBundle("seek", duration,playlistUrl, assetId, videoBitrate, audioBitrate, position))
    }

    companion object

}
