/*
 * Shows one tab's fragment beneath a branded toolbar and above a signup prompt, in one of two
 * modes: a root instance, and child instances that the root launches. onCreate drives the flow. It
 * reads the mode from the launch intent, resolves the navigation feature from ConfigProvider
 * (per-feature override first, then the base config), filters its tabs, and picks the last tab for
 * the root or the first for a child. The fragment built for that tab decides whether a tab bar
 * exists, which sets the toolbar scroll flags and the content's bottom margin against the signup
 * prompt. InAppUpdateManager is created in onCreate and then receives the activity's result,
 * resume and destroy callbacks.
 */
package com.bradatra.android.mamo.ui.root

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SignupOverlayBindingBase
import app.di.TabNavigation
import app.di.AppResources
import app.extensions.loadImageWithOptions
import app.extensions.setVisibleOrGone
import app.partnerconfig.filterSupportedTabs
import app.partnerconfig.mapToTabFragmentFactory
import app.ui.binding.ConfigProvider
import ui2.InAppUpdateManager
import branding.BrandingViewModel
import cast.CastBaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.bradatra.android.mamo.api.model.Ads
import com.bradatra.android.mamo.api.model.Analytics
import com.bradatra.android.mamo.api.model.Banner
import com.bradatra.android.mamo.api.model.Chromecast
import com.bradatra.android.mamo.api.model.CollectionTitle
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature
import com.bradatra.android.mamo.api.model.Faq
import com.bradatra.android.mamo.api.model.Font
import com.bradatra.android.mamo.api.model.HideThumbnailChannelLogo
import com.bradatra.android.mamo.api.model.IAPRestoreButton
import com.bradatra.android.mamo.api.model.Login
import com.bradatra.android.mamo.api.model.Mms
import com.bradatra.android.mamo.api.model.Mux
import com.bradatra.android.mamo.api.model.Navigation
import com.bradatra.android.mamo.api.model.Newsletter
import com.bradatra.android.mamo.api.model.OfflineDownload
import com.bradatra.android.mamo.api.model.OpenService
import com.bradatra.android.mamo.api.model.ParentalControl
import com.bradatra.android.mamo.api.model.PaymentFeature
import com.bradatra.android.mamo.api.model.Pip
import com.bradatra.android.mamo.api.model.Platform
import com.bradatra.android.mamo.api.model.PrivacyPolicy
import com.bradatra.android.mamo.api.model.Register
import com.bradatra.android.mamo.api.model.RelatedThumbnails
import com.bradatra.android.mamo.api.model.SearchResultDisplay
import com.bradatra.android.mamo.api.model.SearchResultFilter
import com.bradatra.android.mamo.api.model.SeeAllCollectionDisplay
import com.bradatra.android.mamo.api.model.Settings
import com.bradatra.android.mamo.api.model.Share
import com.bradatra.android.mamo.api.model.SocialLogin
import com.bradatra.android.mamo.api.model.SubscriptionFeature
import com.bradatra.android.mamo.api.model.TVODSeeAllButton
import com.bradatra.android.mamo.api.model.Terms
import com.bradatra.android.mamo.api.model.ViewableViewFeature
import com.bradatra.android.mamo.api.model.Watchlist
import com.bradatra.android.mamo.api.model.Welcome
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both modes use this same class, and the mode lives only in the is_root_activity extra, so any
 * intent that omits the key gets root behaviour.
 */
class SingleFragmentActivity : CastBaseActivity() {

    companion object {
        /**
         * Starts a new instance of this activity in child mode. The new instance reads the false
         * extra in onCreate, hides the avatar button and shows the first supported tab instead of
         * the last.
         */
        fun startChildActivity(activity: Activity, view: View) {
            val intent = Intent(activity, SingleFragmentActivity::class.java)
            // The key must match the one read in onCreate; if they differ, every child silently
            // behaves as a root.
            intent.putExtra("is_root_activity", false)
            activity.startActivity(intent)
        }

        /**
         * With a tab bar the content gets no bottom margin; otherwise the margin equals the
         * current height of signupPrompt, for example 56 px of content gives a 56 px margin.
         * Before the first layout that height is 0.
         */
        private fun updateBottomMargin(binding: SignupOverlayBindingBase, checkTab: Boolean) {
            // The cast requires the coordinator view to sit in a CoordinatorLayout; any other
            // parent type makes this throw ClassCastException from the layout listener.
            val params = binding.coordinator.layoutParams as CoordinatorLayout.LayoutParams
            if (checkTab) {
                params.bottomMargin = 0
            } else {
                params.bottomMargin = binding.signupPrompt.height
            }
        }
    }

    /**
     * Assigned in onCreate. onActivityResult, onResume and onDestroy all dereference it, so they
     * rely on onCreate running first; otherwise lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inAppUpdate: InAppUpdateManager

    /**
     * Resolved lazily by Koin on first access, which is the loadLogo call in onCreate. Koin's
     * viewModel delegate keeps the same instance across configuration changes.
     */
    private val viewModel: BrandingViewModel by viewModel()

    /**
     * Returns true only when a Chromecast entry resolves from config and
     * SharedPreferencesHelper.hasSession reports a session. The entry's own fields are not
     * inspected, so its presence alone counts.
     */
    override fun isChromecastEnabled(): Boolean {
        // The when subject is the fixed value Chromecast::class, and branches are tested top-down
        // by KClass equality, so only the Chromecast branch below is ever taken here. The as? cast
        // turns a null lookup into null.
        val chromecast = when (Chromecast::class) {
            Navigation::class -> {
                ConfigProvider.getFeatures(this)?.navigation ?: ConfigProvider.getConfig(this).features.navigation
            }
            Analytics::class -> {
                ConfigProvider.getFeatures(this)?.analytics ?: ConfigProvider.getConfig(this).features.analytics
            }
            OfflineDownload::class -> {
                ConfigProvider.getFeatures(this)?.offlineDownload ?: ConfigProvider.getConfig(this).features.offlineDownload
            }
            Ads::class -> {
                ConfigProvider.getFeatures(this)?.ads ?: ConfigProvider.getConfig(this).features.ads
            }
            OpenService::class -> {
                ConfigProvider.getFeatures(this)?.openService ?: ConfigProvider.getConfig(this).features.openService
            }
            SocialLogin::class -> {
                ConfigProvider.getFeatures(this)?.socialLogin ?: ConfigProvider.getConfig(this).features.socialLogin
            }
            ParentalControl::class -> {
                ConfigProvider.getFeatures(this)?.parentalControl ?: ConfigProvider.getConfig(this).features.parentalControl
            }
            IAPRestoreButton::class -> {
                ConfigProvider.getFeatures(this)?.iapRestoreButton ?: ConfigProvider.getConfig(this).features.iapRestoreButton
            }
            TVODSeeAllButton::class -> {
                ConfigProvider.getFeatures(this)?.tvodSeeAllButton ?: ConfigProvider.getConfig(this).features.tvodSeeAllButton
            }
            // Prefers the override from ConfigProvider.getFeatures, and falls back to
            // getConfig(this).features when the override object or its chromecast field is null.
            Chromecast::class -> {
                ConfigProvider.getFeatures(this)?.chromecast ?: ConfigProvider.getConfig(this).features.chromecast
            }
            Settings::class -> {
                ConfigProvider.getFeatures(this)?.settings ?: ConfigProvider.getConfig(this).features.settings
            }
            Terms::class -> {
                ConfigProvider.getFeatures(this)?.terms ?: ConfigProvider.getConfig(this).features.terms
            }
            Faq::class -> {
                ConfigProvider.getFeatures(this)?.faq ?: ConfigProvider.getConfig(this).features.faq
            }
            SubscriptionFeature::class -> {
                ConfigProvider.getFeatures(this)?.subscription ?: ConfigProvider.getConfig(this).features.subscription
            }
            Watchlist::class -> {
                ConfigProvider.getFeatures(this)?.watchList ?: ConfigProvider.getConfig(this).features.watchList
            }
            Pip::class -> {
                ConfigProvider.getFeatures(this)?.pip ?: ConfigProvider.getConfig(this).features.pip
            }
            Share::class -> {
                ConfigProvider.getFeatures(this)?.share ?: ConfigProvider.getConfig(this).features.share
            }
            Array<Login>::class -> {
                ConfigProvider.getFeatures(this)?.loginMethods ?: ConfigProvider.getConfig(this).features.loginMethods
            }
            Array<Register>::class -> {
                ConfigProvider.getFeatures(this)?.registerMethods ?: ConfigProvider.getConfig(this).features.registerMethods
            }
            RelatedThumbnails::class -> {
                ConfigProvider.getFeatures(this)?.relatedThumbnails ?: ConfigProvider.getConfig(this).features.relatedThumbnails
            }
            Welcome::class -> {
                ConfigProvider.getFeatures(this)?.welcome ?: ConfigProvider.getConfig(this).features.welcome
            }
            Newsletter::class -> {
                ConfigProvider.getFeatures(this)?.newsletter ?: ConfigProvider.getConfig(this).features.newsletter
            }
            ViewableViewFeature::class -> {
                ConfigProvider.getFeatures(this)?.viewableView ?: ConfigProvider.getConfig(this).features.viewableView
            }
            Banner::class -> {
                ConfigProvider.getFeatures(this)?.banner ?: ConfigProvider.getConfig(this).features.banner
            }
            CustomEntitlementFeature::class -> {
                ConfigProvider.getFeatures(this)?.customEntitlement ?: ConfigProvider.getConfig(this).features.customEntitlement
            }
            PrivacyPolicy::class -> {
                ConfigProvider.getFeatures(this)?.privacyPolicy ?: ConfigProvider.getConfig(this).features.privacyPolicy
            }
            SeeAllCollectionDisplay::class -> {
                ConfigProvider.getFeatures(this)?.seeAllCollectionDisplay ?: ConfigProvider.getConfig(this).features.seeAllCollectionDisplay
            }
            SearchResultDisplay::class -> {
                ConfigProvider.getFeatures(this)?.searchResultDisplay ?: ConfigProvider.getConfig(this).features.searchResultDisplay
            }
            SearchResultFilter::class -> {
                ConfigProvider.getFeatures(this)?.searchResultFilter ?: ConfigProvider.getConfig(this).features.searchResultFilter
            }
            // Unlike the other branches, this one has no per-feature override and reads only the
            // base config's android platform entry.
            Platform::class -> {
                ConfigProvider.getConfig(this).platforms?.android
            }
            CollectionTitle::class -> {
                ConfigProvider.getFeatures(this)?.collectionTitle ?: ConfigProvider.getConfig(this).features.collectionTitle
            }
            PaymentFeature::class -> {
                ConfigProvider.getFeatures(this)?.payment ?: ConfigProvider.getConfig(this).features.payment
            }
            Font::class -> {
                ConfigProvider.getFeatures(this)?.font ?: ConfigProvider.getConfig(this).features.font
            }
            HideThumbnailChannelLogo::class -> {
                ConfigProvider.getFeatures(this)?.hideThumbnailChannelLogo ?: ConfigProvider.getConfig(this).features.hideThumbnailChannelLogo
            }
            Mms::class -> {
                ConfigProvider.getFeatures(this)?.mms ?: ConfigProvider.getConfig(this).features.mms
            }
            Mux::class -> {
                ConfigProvider.getFeatures(this)?.mux ?: ConfigProvider.getConfig(this).features.mux
            }
            else -> null
        } as? Chromecast
        // Both operands are always evaluated
        return (chromecast != null) and SharedPreferencesHelper.hasSession(this)
    }

    /**
     * The result goes to super first and then to inAppUpdate. This method does not filter by
     * requestCode, so every result reaches both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built first in onCreate, so each recreation of the activity gets a new manager after the
        // old activity's onDestroy has forwarded to the previous one.
        inAppUpdate = InAppUpdateManager(this)

        // Inflates and binds the layout; the binding supplies the appBarSection, coordinator and
        // signupPrompt views used below and in updateBottomMargin.
        val binding = DataBindingUtil
            .setContentView<SignupOverlayBindingBase>(this, AppResources.LayoutIds.activity_single_fragment)

        // Must run before supportActionBar is read on the next step; before this call
        // supportActionBar is null, and ?. would skip the title setting silently.
        setSupportActionBar(binding.appBarSection.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        val extras = intent.extras
        // Defaults to true, so an intent without the key yields root mode; in this file only
        // startChildActivity sets the extra, and it sets it to false.
        var isRootActivity = true

        if (extras?.containsKey("is_root_activity") == true) {
            isRootActivity = extras.getBoolean("is_root_activity")
        }

        // As in isChromecastEnabled, the fixed subject Navigation::class matches the first branch,
        // so only the navigation override-or-base lookup runs. as? Navigation gives null when
        // neither source provides an entry.
        val navigation = when (Navigation::class) {
            Navigation::class -> {
                ConfigProvider.getFeatures(this)?.navigation ?: ConfigProvider.getConfig(this).features.navigation
            }
            Analytics::class -> {
                ConfigProvider.getFeatures(this)?.analytics ?: ConfigProvider.getConfig(this).features.analytics
            }
            OfflineDownload::class -> {
                ConfigProvider.getFeatures(this)?.offlineDownload ?: ConfigProvider.getConfig(this).features.offlineDownload
            }
            Ads::class -> {
                ConfigProvider.getFeatures(this)?.ads ?: ConfigProvider.getConfig(this).features.ads
            }
            OpenService::class -> {
                ConfigProvider.getFeatures(this)?.openService ?: ConfigProvider.getConfig(this).features.openService
            }
            SocialLogin::class -> {
                ConfigProvider.getFeatures(this)?.socialLogin ?: ConfigProvider.getConfig(this).features.socialLogin
            }
            ParentalControl::class -> {
                ConfigProvider.getFeatures(this)?.parentalControl ?: ConfigProvider.getConfig(this).features.parentalControl
            }
            IAPRestoreButton::class -> {
                ConfigProvider.getFeatures(this)?.iapRestoreButton ?: ConfigProvider.getConfig(this).features.iapRestoreButton
            }
            TVODSeeAllButton::class -> {
                ConfigProvider.getFeatures(this)?.tvodSeeAllButton ?: ConfigProvider.getConfig(this).features.tvodSeeAllButton
            }
            Chromecast::class -> {
                ConfigProvider.getFeatures(this)?.chromecast ?: ConfigProvider.getConfig(this).features.chromecast
            }
            Settings::class -> {
                ConfigProvider.getFeatures(this)?.settings ?: ConfigProvider.getConfig(this).features.settings
            }
            Terms::class -> {
                ConfigProvider.getFeatures(this)?.terms ?: ConfigProvider.getConfig(this).features.terms
            }
            Faq::class -> {
                ConfigProvider.getFeatures(this)?.faq ?: ConfigProvider.getConfig(this).features.faq
            }
            SubscriptionFeature::class -> {
                ConfigProvider.getFeatures(this)?.subscription ?: ConfigProvider.getConfig(this).features.subscription
            }
            Watchlist::class -> {
                ConfigProvider.getFeatures(this)?.watchList ?: ConfigProvider.getConfig(this).features.watchList
            }
            Pip::class -> {
                ConfigProvider.getFeatures(this)?.pip ?: ConfigProvider.getConfig(this).features.pip
            }
            Share::class -> {
                ConfigProvider.getFeatures(this)?.share ?: ConfigProvider.getConfig(this).features.share
            }
            Array<Login>::class -> {
                ConfigProvider.getFeatures(this)?.loginMethods ?: ConfigProvider.getConfig(this).features.loginMethods
            }
            Array<Register>::class -> {
                ConfigProvider.getFeatures(this)?.registerMethods ?: ConfigProvider.getConfig(this).features.registerMethods
            }
            RelatedThumbnails::class -> {
                ConfigProvider.getFeatures(this)?.relatedThumbnails ?: ConfigProvider.getConfig(this).features.relatedThumbnails
            }
            Welcome::class -> {
                ConfigProvider.getFeatures(this)?.welcome ?: ConfigProvider.getConfig(this).features.welcome
            }
            Newsletter::class -> {
                ConfigProvider.getFeatures(this)?.newsletter ?: ConfigProvider.getConfig(this).features.newsletter
            }
            ViewableViewFeature::class -> {
                ConfigProvider.getFeatures(this)?.viewableView ?: ConfigProvider.getConfig(this).features.viewableView
            }
            Banner::class -> {
                ConfigProvider.getFeatures(this)?.banner ?: ConfigProvider.getConfig(this).features.banner
            }
            CustomEntitlementFeature::class -> {
                ConfigProvider.getFeatures(this)?.customEntitlement ?: ConfigProvider.getConfig(this).features.customEntitlement
            }
            PrivacyPolicy::class -> {
                ConfigProvider.getFeatures(this)?.privacyPolicy ?: ConfigProvider.getConfig(this).features.privacyPolicy
            }
            SeeAllCollectionDisplay::class -> {
                ConfigProvider.getFeatures(this)?.seeAllCollectionDisplay ?: ConfigProvider.getConfig(this).features.seeAllCollectionDisplay
            }
            SearchResultDisplay::class -> {
                ConfigProvider.getFeatures(this)?.searchResultDisplay ?: ConfigProvider.getConfig(this).features.searchResultDisplay
            }
            SearchResultFilter::class -> {
                ConfigProvider.getFeatures(this)?.searchResultFilter ?: ConfigProvider.getConfig(this).features.searchResultFilter
            }
            Platform::class -> {
                ConfigProvider.getConfig(this).platforms?.android
            }
            CollectionTitle::class -> {
                ConfigProvider.getFeatures(this)?.collectionTitle ?: ConfigProvider.getConfig(this).features.collectionTitle
            }
            PaymentFeature::class -> {
                ConfigProvider.getFeatures(this)?.payment ?: ConfigProvider.getConfig(this).features.payment
            }
            Font::class -> {
                ConfigProvider.getFeatures(this)?.font ?: ConfigProvider.getConfig(this).features.font
            }
            HideThumbnailChannelLogo::class -> {
                ConfigProvider.getFeatures(this)?.hideThumbnailChannelLogo ?: ConfigProvider.getConfig(this).features.hideThumbnailChannelLogo
            }
            Mms::class -> {
                ConfigProvider.getFeatures(this)?.mms ?: ConfigProvider.getConfig(this).features.mms
            }
            Mux::class -> {
                ConfigProvider.getFeatures(this)?.mux ?: ConfigProvider.getConfig(this).features.mux
            }

            else -> null
        } as? Navigation

        // A null navigation leaves supportedTabs null, so startTab and the avatar icon are null,
        // no fragment is added and hasTabBar is false.
        val supportedTabs = navigation?.filterSupportedTabs()

        // Header button that opens a child activity, shown only in the root activity
        binding.appBarSection.avatarImage.apply {
            // Hidden in child instances, so this button cannot open a further child from a child.
            setVisibleOrGone(isRootActivity)
            // The click passes the activity, not the clicked view, as the context that launches
            // the child.
            setOnClickListener { startChildActivity(this@SingleFragmentActivity, it) }
            setColorFilter(ConfigProvider.from(this@SingleFragmentActivity).toolbarTintThemeColor)
            // The avatar shows the first supported tab's icon, which is the same tab the child
            // opens, because child mode picks firstOrNull below. With no tabs or no iconUrl
            // nothing is loaded here.
            supportedTabs?.firstOrNull()?.iconUrl?.let { loadImageWithOptions(it, false) }
        }

        // The load is requested before the observer is attached; the observer handles both a null
        // result and a URL.
        viewModel.loadLogo()
        viewModel.logo.observe(this) { url ->
            binding.appBarSection.logoImage.apply {
                // A null url falls back to the brand header logo from the base config and clears
                // the saved reseller logo, so a reseller logo stored earlier is dropped once the
                // view model reports none.
                if(url == null) {
                    loadImageWithOptions(ConfigProvider.getConfig(context).brand.headerLogo.png, false)
                    SharedPreferencesHelper.saveResellerLogo(context, null)
                } else {
                    loadImageWithOptions(url, false)
                    // Each emitted URL is persisted through SharedPreferencesHelper and overwrites
                    // any earlier value.
                    SharedPreferencesHelper.saveResellerLogo(context, url)
                }

            }
        }

        // Fragment
        val startTab = when {
            // The root shows the last supported tab and a child shows the first. For tabs A, B, C
            // the root opens C, and the avatar (icon of A) opens a child on A. With one tab both
            // modes pick it; with none, startTab is null.
            isRootActivity -> supportedTabs?.lastOrNull()
            else -> supportedTabs?.firstOrNull()
        }
        // newInstance receives the tab and null. If mapToTabFragmentFactory returns null for a
        // tab, there is no fragment and no tab bar.
        val tabFragmentFactory = startTab?.let { tab ->
            tab.mapToTabFragmentFactory()?.newInstance(tab, null)
        }

        // On recreation the FragmentManager restores the earlier fragment itself, so replacing
        // again would swap in a second fresh one. In that case the instance built above is used
        // only for the hasTabBar check.
        if (savedInstanceState == null && tabFragmentFactory != null) {
            supportFragmentManager.beginTransaction()
                .replace(AppResources.ViewIds.fragmentContainerLayout, tabFragmentFactory)
                .commit()
        }

        // Uses a smart cast: the result is true only when the created fragment implements
        // TabFragmentProvider and reports a tab bar. A null fragment or any other type gives
        // false.
        val hasTabBar = tabFragmentFactory is TabFragmentProvider && tabFragmentFactory.hasTabBar()

        if (hasTabBar) {
            // The flags go on the toolbar, the AppBarLayout's child; the same holds in the else
            // branch.
            val params =
                binding.appBarSection.toolbar.layoutParams as AppBarLayout.LayoutParams
            // With a tab bar, the toolbar scrolls off with the content, reappears on any downward
            // scroll and snaps fully in or out. SCROLL_FLAG_SCROLL is needed for the other two
            // flags to take effect.
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            val params =
                binding.appBarSection.toolbar.layoutParams as AppBarLayout.LayoutParams
            // Without a tab bar the toolbar stays fixed. The flags are set on every onCreate, so
            // they follow the fragment built for that instance.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }

        // The listener fires on every layout pass, so the margin follows later height changes of
        // signupPrompt, not only its first measured size.
        binding.signupPrompt.viewTreeObserver.addOnGlobalLayoutListener {
            // hasTabBar is captured once. With a tab bar the margin is held at 0 on every pass;
            // otherwise it tracks the prompt's height.
            updateBottomMargin(binding, hasTabBar)
        }
        // The margin is not set directly here because the prompt has no height until layout; the
        // listener registered above applies it once layout runs.
        binding.signupPrompt.initialize()

        // Runs last, after the content, toolbar and fragment transaction are set up, with this
        // activity as its argument. A null promptAction does nothing, and the call repeats on
        // every recreation.
        TabNavigation.INSTANCE.promptAction?.invoke(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Forwarded after super.onDestroy on every destroy, including those caused by
        // configuration changes.
        inAppUpdate.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Forwarded after super.onResume, so the manager is notified each time the activity
        // returns to the foreground.
        inAppUpdate.onResume()
    }
}
