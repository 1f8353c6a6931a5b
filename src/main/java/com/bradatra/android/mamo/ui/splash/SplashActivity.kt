/*
 * Runs the app's startup screen: it plays a bundled splash video or shows a scaled launch image
 * with a progress bar, then drives the startup presenter and sends the user on to the next screen.
 * After the splash, onSplashFinished checks Widevine, locks phones to portrait and creates the
 * presenter. Once any notification prompt is answered, it creates channels and asks the presenter
 * to load the partner config. The presenter answers through the StartupView callbacks.
 * onLoadingFinished applies the config and requests localization, and both the localization
 * success path and the partner-config error path apply fonts and then call setUp. setUp either
 * waits for a dynamic link or goes straight to navigateToNextScreen, which reads the presenter,
 * deepLinkType and fromDownload state filled in along the way.
 */
package com.bradatra.android.mamo.ui.splash

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import com.bradatra.android.mamo.api.model.PartnerConfig
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity
import com.bradatra.api.service.config.model.LocalizationResponse

import app.partnerconfig.applyPartnerConfig
import app.partnerconfig.getTabActivityClass
import app.api.DataManagerHolder
import app.extensions.logDebug
import app.extensions.logInfo
import app.extensions.setVisibleOrGone
import app.databinding.ActivitySplashBinding
import app.databinding.RequestViewBinding
import font.FontLoader
import app.localization.LocalizationManager
import app.localization.getLocalizedString
import ui2.ApiEnvironment
import ui2.DeepLinkRouter
import oh.NotificationChannels
import oh.NotificationCleaner
import ui2.ScaledDrawable
import network.NetworkChecker
import ph.PlayServicesChecker
import androidx.media3.common.C
import app.di.R
import app.startup.BuildFlags
import app.startup.DeepLinkType
import app.startup.StartupPresenter
import app.startup.StartupPresenterImpl
import app.startup.StartupView
import app.ui.BaseActivity
import app.ui.binding.ConfigProvider

/**
 * Acts as the StartupView handed to StartupPresenterImpl, so each presenter result arrives here as
 * a callback that starts the next startup step.
 */
class SplashActivity : BaseActivity(), StartupView {
    /**
     * Null until onSplashFinished sets it, so any presenter?. call made before then does nothing.
     */
    private var presenter: StartupPresenter? = null

    /**
     * Copied from the launching intent's fromDownload extra and passed on unchanged to whichever
     * screen opens next.
     */
    private var fromDownload = false

    lateinit var binding: ActivitySplashBinding

    /**
     * Holds the result of getIdentifier, which is 0 when no raw resource named videosplash is
     * bundled; 0 selects the image splash.
     */
    private var videoResId: Int? = null
    /**
     * Starts as INVALID and is set either from a dynamic link or from a VIEW intent's data; it is
     * forwarded to the tab host only when it is not INVALID.
     */
    private var deepLinkType: DeepLinkType = DeepLinkType.INVALID

    /**
     * Both answers to the permission prompt run the same two steps, so startup goes on to the
     * config load whether or not the user grants it.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission is granted, proceed with your logic
            createNotificationChannels()
            presenter?.loadPartnerConfig()
        } else {
            // Startup continues the same way without the permission
            createNotificationChannels()
            presenter?.loadPartnerConfig()
        }
    }

    private fun addInAppMessageListener() {
        FirebaseInAppMessaging.getInstance().addClickListener { inAppMessage, inAppAction ->
            logInfo("url in app message${inAppAction.actionUrl}")
            // The campaign name falls back to an empty string when the message has no campaign
            // metadata.
            logInfo("url in app message${inAppMessage.campaignMetadata?.campaignName.orEmpty()}")
        }
    }

    /**
     * Channels are created only when Play services are present, on Android O or later, in release
     * builds and while connected; debug or offline starts create none.
     */
    private fun createNotificationChannels() {
        if (!PlayServicesChecker.isAvailable(this)) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BuildFlags.release && NetworkChecker.isConnected(this)) {
            // Create the notification channel
            val defaultChannelId = "fightsports_notification_channel_id"
            // Each call pairs a channel id with a localized title and an importance level: new
            // releases get HIGH, account and download get LOW, and the rest get DEFAULT.
            NotificationChannels.create(this, defaultChannelId,
                getLocalizedString(app.misc.R.string.channel_title_default),
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )

            NotificationChannels.create(this, "news",
                getLocalizedString(app.misc.R.string.channel_title_news), NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
            NotificationChannels.create(this, "newReleases",
                getLocalizedString(app.misc.R.string.channel_title_new_releases),
                NotificationManagerCompat.IMPORTANCE_HIGH
            )
            NotificationChannels.create(this, "recommendations",
                getLocalizedString(app.misc.R.string.channel_title_recommendations),
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
            NotificationChannels.create(this, "yourPrograms",
                getLocalizedString(app.misc.R.string.channel_title_your_programs),
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
            NotificationChannels.create(this, "yourAccount",
                getLocalizedString(app.misc.R.string.channel_title_your_account),
                NotificationManagerCompat.IMPORTANCE_LOW
            )
            NotificationChannels.create(this, "download",
                getLocalizedString(app.misc.R.string.channel_title_download),
                NotificationManagerCompat.IMPORTANCE_LOW
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_NOTIFICATION_PERMISSION is handled, by creating the channels again;
        // any other request code only reaches super.
        when (requestCode) {
            REQUEST_CODE_NOTIFICATION_PERMISSION ->
                createNotificationChannels()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks the app as not started yet before any startup work begins.
        SharedPreferencesHelper.setAppStarted(this, false)
        videoResId = resources.getIdentifier("videosplash", "raw", packageName)
        // Video path: startup goes on only when playback completes, and the isFinishing check
        // stops a late completion from running the startup steps on an activity that is closing.
        if (videoResId != 0) {
            val uri = Uri.parse("android.resource://" + packageName + "/raw/videosplash")
            binding.videoView.setVideoURI(uri)
            binding.videoView.setOnCompletionListener {
                if (!isFinishing) {
                    onSplashFinished()
                }
            }
            binding.videoView.setVisibleOrGone(true)
            binding.videoView.start()
        } else {
            // Image path: the launch drawable becomes a scaled background and the bar animates
            // from 0 to 100 over 2000 ms (about 50 at 1000 ms). The animation is only visual,
            // since onSplashFinished is called at once below without waiting for it.
            val drawable = ContextCompat.getDrawable(this, R.drawable.launch_screen)
            if (drawable != null) {
                binding.root.setBackgroundDrawable(ScaledDrawable(drawable))
                binding.progressBar.apply {
                    setVisibleOrGone(true)
                    ValueAnimator.ofInt(0, 100).apply {
                        duration = 2000L
                        addUpdateListener { animation ->
                            progress = animation.animatedValue as Int
                            // The tint is read from ConfigProvider again on every animation frame
                            // instead of being fixed when the animation starts.
                            progressTintList = ColorStateList.valueOf(ConfigProvider.getColors(context).primaryColor)
                        }
                        start()
                    }
                }
            }
            onSplashFinished()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the config load is restarted. super.onNewIntent does not replace the activity's
        // intent, so setUp and navigateToNextScreen still read the intent the activity was started
        // with.
        presenter?.loadPartnerConfig()
    }

    private fun onSplashFinished() {
        checkWidevineSecurityLevel()
        // Phones are locked to portrait; tablets keep whatever orientation they have.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (intent != null && intent.getBooleanExtra("fromDownload", false)) {
            fromDownload = true
        }
        // The presenter has to be set here, before any loadPartnerConfig call below or in the
        // permission callback, or those calls do nothing.
        setPresenter(StartupPresenterImpl(this, DataManagerHolder.INSTANCE.dataManager))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later, a missing POST_NOTIFICATIONS grant opens the prompt and
            // returns; permissionLauncher's callback then carries on with the channels and the
            // config load.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
            Log.d(SplashActivity::class.java.simpleName, "onCreate: PERMISSION GRANTED")
            createNotificationChannels()
            presenter?.loadPartnerConfig()
        } else {
            createNotificationChannels()
            presenter?.loadPartnerConfig()
        }
    }

    override fun onPartnerConfigLoaded(partnerConfig: PartnerConfig) {
        // The save has to come first, because configure reads the config that is stored, not the
        // one passed in.
        SharedPreferencesHelper.savePartnerConfig(this, partnerConfig)
        // The API session follows the stored config's apiBaseURL.
        ApiEnvironment.instance.configure(this)
    }

    fun setPresenter(presenter: StartupPresenter) {
        this.presenter = presenter
    }

    private fun setUp() {
        // Firebase is initialized only when no FirebaseApp exists yet, so a second pass through
        // setUp does not initialize it again.
        if (BuildFlags.release && NetworkChecker.isConnected(this) && FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(applicationContext)
            Log.d("Firebase Messaging", "Activate BigQuery")
            FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true)
        }
        // With release, connectivity and Play services all present, navigation waits for the
        // dynamic link lookup; otherwise it happens at once.
        if (BuildFlags.release && NetworkChecker.isConnected(this) && PlayServicesChecker.isAvailable(this)) {
            handleDynamicLink(intent)
            addInAppMessageListener()
        } else {
            navigateToNextScreen()
        }
    }

    // region View implementation
    override fun shouldInitialize() = false

    override fun onLoadingFinished() {
        val partnerConfig = ConfigProvider.getPartnerConfig(this)
        // showVideoSplash is true only for the first call in the process, because the shared
        // companion flag is cleared below after use.
        partnerConfig.applyPartnerConfig(this, showVideoSplash)
        presenter?.loadLocalization()
        showVideoSplash = false
    }

    override fun onLocalizationLoaded(localizationResponse: LocalizationResponse) {
        LocalizationManager.INSTANCE.storeLocalization(this, localizationResponse)
        // setUp runs from the FontLoader callback, so navigation waits until fonts are applied.
        FontLoader.INSTANCE.applyFontFromFeatures(this) {
            setUp()
        }
    }

    override fun onPartnerConfigError(error: Throwable) {
        logDebug("Failed to fetch partner localization: ${error.message}")
        // A config error does not stop startup: localization is never requested on this path, and
        // fonts are applied before setUp continues.
        FontLoader.INSTANCE.applyFontFromFeatures(this) {
            setUp()
        }
    }

    override fun onForceUpdate(forceUpdateUrl: String) {
        // Dismissing this dialog in any way calls finishAffinity, which ends every activity in
        // this task's affinity; the button opens forceUpdateUrl with an ACTION_VIEW intent.
        AlertDialog.Builder(this)
            .apply {
                setTitle(this@SplashActivity.getLocalizedString(app.misc.R.string.force_update_title))
                setMessage(this@SplashActivity.getLocalizedString(app.misc.R.string.force_update_message))
                setPositiveButton(
                    this@SplashActivity.getLocalizedString(app.misc.R.string.force_update_btn)
                ) { _, _ ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(forceUpdateUrl)
                        )
                    )
                }
                setOnDismissListener {
                    finishAffinity()
                }
            }
            .show()
    }

    override fun onLocalizationError(error: Throwable) {
        // Replaces the splash layout with an error view. Retry hides that view and starts again
        // from loadPartnerConfig, so a successful retry runs through the whole callback chain once
        // more.
        val binder = RequestViewBinding.inflate(LayoutInflater.from(this), null, true)
        setContentView(binder.root)
        val requestView = binder.requestView
        requestView.setOnRetryClickListener {
            requestView.setVisibleOrGone(false)
            presenter?.loadPartnerConfig()
        }
        // The toolbar is shown, as it holds the Retry button.
        requestView.showError(
            getLocalizedString(app.misc.R.string.error_failed_startup),
            getLocalizedString(app.misc.R.string.error_failed_startup_message),
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_config_failed
            ),
            true,
        )
    }

    override fun getPartnerConfig(): PartnerConfig? {
        // Gives the presenter the last saved config; the nullable return allows for nothing being
        // stored.
        return SharedPreferencesHelper.getPartnerConfig(this)
    }

    // endregion
    private fun checkWidevineSecurityLevel() {
        // The scheme identifier is media3's C.WIDEVINE_UUID. If MediaDrm rejects it, the
        // UnsupportedSchemeException branch logs the default "not supported" message, and nothing
        // is stored.
        val widevineUuid = C.WIDEVINE_UUID
        // Kept as the default for the unsupported-scheme case and replaced only by a general
        // exception's message; a successful probe returns before anything is logged.
        var message = "Widevine DRM is not supported on this device."
        try {
            val mediaDrm = MediaDrm(widevineUuid)
            val securityLevel = mediaDrm.getPropertyString("securityLevel")
            // The MediaDrm instance is released as soon as the property has been read, before the
            // level is saved.
            mediaDrm.release()
            SharedPreferencesHelper.setDrmSecurityLevel(this, securityLevel)
            return
        } catch (e: UnsupportedSchemeException) {
            // fallback calls logDebug with the default message
        } catch (e: Exception) {
            message = "An error occurred: ${e.message}"
        }

        // Log the message in all fallback cases
        logDebug(message )
    }

    private fun navigateToNextScreen() {
        NotificationCleaner.clear(this)
        // A VIEW intent's URI is routed only when Play services exist and deepLinkType is still
        // INVALID, so a link already resolved from a dynamic link takes priority over the raw URI.
        val isDataPresent =
            PlayServicesChecker.isAvailable(this) && intent.action == Intent.ACTION_VIEW && deepLinkType == DeepLinkType.INVALID
        if (isDataPresent) {
            intent.data?.let {
                deepLinkType = DeepLinkRouter.resolveRoute(it.toString())
            }
        }
        val hasSession = SharedPreferencesHelper.hasSession(this)
        // Without a session the home screen is only reachable when the open service feature is configured
        val canOpenHome = hasSession || (ConfigProvider.getFeatures(this)?.openService
            ?: ConfigProvider.getPartnerConfig(this).features.openService) != null
        // Both home branches target the tab activity from the navigation features, falling back to
        // the partner config. Only the Play services branch can add the deep link, and only when
        // that class is BottomNavigationActivity.
        val intent = if (canOpenHome && PlayServicesChecker.isAvailable(this)) {
            val homeIntent = Intent(
                this,
                (ConfigProvider.getFeatures(this)?.navigation
                    ?: ConfigProvider.getPartnerConfig(this).features.navigation)?.getTabActivityClass()
            )
            val homeTabClass = (ConfigProvider.getFeatures(this)?.navigation
                ?: ConfigProvider.getPartnerConfig(this).features.navigation)?.getTabActivityClass()
            if (homeTabClass?.name == BottomNavigationActivity::class.java.name
                && DeepLinkType.INVALID != deepLinkType
            ) {
                homeIntent.putExtra("intent_data_deep_link", deepLinkType)
            }
            homeIntent
        } else if (canOpenHome) {
            Intent(
                this,
                (ConfigProvider.getFeatures(this)?.navigation
                    ?: ConfigProvider.getPartnerConfig(this).features.navigation)?.getTabActivityClass()
            )
        } else {
            Intent(this, WelcomeActivity::class.java)
        }
        // CLEAR_TASK together with NEW_TASK removes this splash and everything under it from the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("fromDownload", fromDownload)
        // A push message opened from its notification goes on to the tab host, which shows it.
        for (key in arrayOf("intent_data_firebase_cloud_message_title", "intent_data_firebase_cloud_message_body")) {
            // this.intent is the launching intent, because the local val intent hides the
            // property; keys missing from it are copied as null.
            intent.putExtra(key, this.intent.getStringExtra(key))
        }
        startActivity(intent)

        // Don't animate transition from SplashActivity when going to the welcome screen
        if (canOpenHome) {
            // Going home fades in and out; going to the welcome screen uses no transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.no_animtion, R.anim.no_animtion)
        }
    }

    /**
     * With a null intent, no lookup starts and this method does nothing. Otherwise both success
     * and failure end in navigateToNextScreen, so startup goes on whether or not a link is found.
     */
    private fun handleDynamicLink(intent: Intent?) {
        if (intent != null) {
            // The listeners are tied to this activity, so they are dropped if the activity stops
            // before the lookup finishes.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    // Get deep link from result (may be null if no link is found)
                    val deepLink: Uri? = pendingDynamicLinkData?.link
                    Log.d("dynamicLink get", "$deepLink")
                    if (deepLink != null) {
                        // Setting deepLinkType here also stops navigateToNextScreen from routing
                        // the intent's raw data a second time.
                        deepLinkType = DeepLinkRouter.resolveRoute(deepLink.toString())
                    }
                    navigateToNextScreen()
                }
                .addOnFailureListener(this) { e ->
                    Log.w("dynamicLink failed", "getDynamicLink:onFailure", e)
                    navigateToNextScreen()
                }
        }
    }

    companion object {
        /**
         * Compared only in onActivityResult.
         */
        private const val REQUEST_CODE_NOTIFICATION_PERMISSION = 42
        /**
         * Stored in the companion, so it is shared by every SplashActivity instance in the process
         * and stays false once the first onLoadingFinished has cleared it.
         */
        var showVideoSplash = true
    }
}
