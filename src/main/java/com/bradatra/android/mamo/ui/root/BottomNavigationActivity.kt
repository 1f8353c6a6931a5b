/*
 * Hosts the main screen: a ViewPager of tab fragments from MenuItemFragmentAdapter, a TabLayout
 * with custom tab views, and a toolbar whose scroll mode and full-screen look follow the shown
 * tab. onCreate reads the Navigation feature and, for signed-in users, a deep link from the
 * intent, then goes through handleDeepLink or setupNavigation, which builds the adapter, tab views
 * and listeners before picking the starting tab. onNewIntent sends later deep links down the same
 * path. Selecting a tab keeps the pager, tab colours, toolbar flags and menu tracking in step, and
 * a link tab opens its URL and then returns to the tab it left. The lifecycle callbacks forward to
 * InAppUpdateManager, and every resume reapplies full-screen mode from
 * isLongViewForCurrentFragment.
 */
package com.bradatra.android.mamo.ui.root

import analytics.tracking.MenuTracker
import analytics.tracking.ViewableViewTracker
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.di.TabNavigation
import app.R
import branding.BrandingViewModel
import app.ui.util.AppContextKt
import cast.CastBaseActivity
import cast.ViewableNavigator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bradatra.android.mamo.api.model.Chromecast
import com.bradatra.android.mamo.api.model.Navigation
import com.bradatra.android.mamo.api.model.TabItem
import com.bradatra.android.mamo.api.model.TabItemLinkTarget
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.authentication.qrcode.QRCodeActivity
import com.bradatra.android.mamo.ui.contentlist.ContentListFragment
import app.startup.DeepLinkType as DeepLink
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import config.appColors
import config.appConfig
import config.getFeature
import app.databinding.MainBinding
import app.databinding.TabItemBinding
import app.epg.EpgFragment
import app.extensions.loadImage
import kotlin.math.ceil
import kotlin.math.max
import menu.MenuItemFragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.partnerconfig.filterSupportedTabs
import app.partnerconfig.getTabFragment
import app.drawables.PromoBannerDialog
import app.extensions.SubscriptionExtensions
import com.bradatra.android.mamo.ui.search.SearchFragment
import app.webview.SettingsFragment
import ui2.AppFlags
import ui2.InAppUpdateManager

/**
 * Main activity containing the bottom navigation bar and its fragments.
 */
class BottomNavigationActivity: CastBaseActivity() {

    /**
     * Both openViewable and playViewable hand off to this navigator.
     */
    private val viewableNavigator = ViewableNavigator()
    /**
     * Assigned only in setupNavigation, which runs only when the Navigation feature exists;
     * pageChangeListener and onBackPressed read it, and handleDeepLink checks isInitialized so it
     * doesn't build it twice.
     */
    private lateinit var menuItemFragmentAdapter: MenuItemFragmentAdapter
    private val handler = Handler()
    val startLoginAction = "start.login"
    /**
     * Set in onCreate before navigation setup, and every other member reads it.
     */
    lateinit var binding: MainBinding
    private val brandingViewModel: BrandingViewModel by viewModel()
    private lateinit var inAppUpdate: InAppUpdateManager
    /**
     * Not changed inside this class; onResume passes it to setFullScreen, so whatever value is set
     * here takes effect on the next resume.
     */
    var isLongViewForCurrentFragment = false
    var currentScreenName: String? = null

    /**
     * Hands the title of the newly shown page to its fragment when that fragment implements
     * TabSelectionListener; setupNavigation also calls it directly for the first page, because
     * adding a listener does not fire for the page already showing.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The page's fragment, added at once so the pager finds it rather than adding another.
            menuItemFragmentAdapter.startUpdate(binding.viewPager)
            val fragment = menuItemFragmentAdapter.instantiateItem(binding.viewPager, position)
            menuItemFragmentAdapter.finishUpdate(binding.viewPager)
            (fragment as? TabSelectionListener)?.onTabSelected(
                menuItemFragmentAdapter.getPageTitle(position) as String
            )
        }
    }

    /**
     * Selected tabs get the accent colour and unselected ones the inactive colour. The selected
     * icon uses the default tint mode (SRC_ATOP), while the unselected icon uses SRC_IN, which
     * takes the icon's alpha and replaces its colours.
     */
    private fun setTabSelected(tabBinding: TabItemBinding, selected: Boolean) {
        if (selected) {
            tabBinding.imageView.setColorFilter(appColors().accent)
            tabBinding.textView.setTextColor(appColors().accent)
        } else {
            tabBinding.imageView.setColorFilter(appColors().inactive, PorterDuff.Mode.SRC_IN)
            tabBinding.textView.setTextColor(appColors().inactive)
        }
    }

    /**
     * True lets content draw behind the status bar and makes the toolbar area transparent. It pads
     * the coordinator by the status bar height so the toolbar stays below it, and it lets the
     * pager start at the top of the screen under the toolbar. False restores the toolbar colours
     * and puts the pager back below the coordinator.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !isFullScreen)
        Log.d("LongView", "isFullScreen: $isFullScreen")
        if (isFullScreen) {
            binding.coordinatorLayout.setPadding(0, getStatusBarHeight(this), 0, 0)
            binding.coordinatorLayout.setBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.TRANSPARENT
            // A null outline provider removes the app bar's elevation shadow, which would
            // otherwise show over the content behind it.
            binding.toolbar.appBarLayout.outlineProvider = null
            val params = binding.viewPager.layoutParams as RelativeLayout.LayoutParams
            // An anchor id of 0 clears the BELOW rule, so the pager is no longer placed under the
            // coordinator.
            params.addRule(RelativeLayout.BELOW, 0)
            binding.viewPager.layoutParams = params
            // The pager now overlaps the coordinator, so this keeps the toolbar drawn on top of
            // it.
            binding.coordinatorLayout.bringToFront()
            // Keep the content clear of the navigation bar while drawing behind the status bar
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val root = binding.root
                // Only the bottom inset is applied here; the top is covered by the status-bar
                // padding set on the coordinator above.
                root.setPaddingRelative(root.paddingStart, root.paddingTop, root.paddingEnd, systemBars.bottom)
                insets
            }
            binding.toolbar.toolbar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.coordinatorLayout.setPadding(0, 0, 0, 0)
            window.statusBarColor = appColors().toolbarBackground
            binding.toolbar.toolbar.setBackgroundColor(appColors().toolbarBackground)
            val params = binding.viewPager.layoutParams as RelativeLayout.LayoutParams
            // Places the pager back below the coordinator so content starts under the opaque
            // toolbar.
            params.addRule(RelativeLayout.BELOW, binding.coordinatorLayout.id)
            binding.viewPager.layoutParams = params
            binding.coordinatorLayout.bringToFront()
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Inflated with attachToRoot false because the TabLayout attaches the view itself when it
     * becomes a tab's customView. Only index 0 starts highlighted; later changes come from the tab
     * selection listener.
     */
    private fun createTabView(tabs: List<TabItem>, index: Int): TabItemBinding {
        return DataBindingUtil.inflate<TabItemBinding>(
            LayoutInflater.from(this),
            R.layout.tab_root_navigation,
            binding.tabLayout,
            false
        ).apply {
            val item = tabs[index]
            textView.text = item.title
            val iconUrl = item.iconUrl
            imageView.loadImage(iconUrl)
            root.setBackgroundColor(appColors().navigationBackground)
            setTabSelected(this, index == 0)
        }
    }

    /**
     * Scroll, enter-always and snap make the toolbar scroll away with the content, come back on
     * any upward scroll, and settle fully shown or fully hidden. A value of 0 pins it in place.
     */
    private fun setToolbarScrollable(scrollable: Boolean) {
        val params = binding.toolbar.toolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (scrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            0
        }
    }

    /** True when the intent carries a push message and no deep link. */
    private fun hasNotificationMessage(): Boolean {
        // If neither the title key nor the body key is present, there is no message.
        if (intent?.extras?.getString("intent_data_firebase_cloud_message_title") == null &&
            intent?.extras?.getString("intent_data_firebase_cloud_message_body") == null
        ) {
            return false
        }
        // When a deep link is also present this returns false, so onCreate shows the message
        // dialog only for plain notifications.
        return intent.getSerializableExtra("intent_data_deep_link") == null
    }

    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform dimension by name; an identifier of 0 means it was not found.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) {
            // For example, 24 dp at density 1.33 gives 31.92, which ceil rounds up to 32 px.
            resources.getDimensionPixelSize(identifier)
        } else {
            // Fall back to the default status bar height in dp
            ceil((if (Build.VERSION.SDK_INT >= 23) 24 else 25) * resources.displayMetrics.density).toInt()
        }
    }

    fun openViewable(activity: CastBaseActivity, viewable: ViewableInterface, playableId: String?) {
        viewableNavigator.openViewable(activity, viewable, playableId)
    }

    /**
     * Logs the play button first. For a Show, the given playableId is replaced by the selected
     * episode's default playable id, which is null when there is no episode or playable.
     */
    fun playViewable(viewable: ViewableInterface, playableId: String) {
        ViewableViewTracker.INSTANCE.playButton()
        var id: String? = playableId
        if (viewable is ViewableInterface.Show) {
            id = viewable.selectedEpisode?.defaultPlayable?.id
        }
        openViewable(this, viewable, id)
    }

    /**
     * A dynamic link from a signed-in user opens its argument as a URI through ACTION_VIEW and
     * builds the tabs only if this is the first build. Any other link goes to setupNavigation,
     * which uses it to choose a tab or start a screen.
     */
    private fun handleDeepLink(deepLink: DeepLink, navigation: Navigation) {
        if (SharedPreferencesHelper.hasSession(this) && deepLink == DeepLink.DYNAMIC_LINK) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.argument)))
            if (!::menuItemFragmentAdapter.isInitialized) {
                setupNavigation(navigation)
            }
        } else {
            setupNavigation(navigation, deepLink)
        }
    }

    private fun setupNavigation(navigation: Navigation, deepLink: DeepLink? = null) {
        var defaultIndex = navigation.defaultIndex
        // The default tab falls back to 0 when its menu type is not among the types TabNavigation
        // supports.
        if (!TabNavigation.INSTANCE.tabs.contains(navigation.menu[navigation.defaultIndex].type)) {
            defaultIndex = 0
        }
        val tabs = navigation.filterSupportedTabs()
        val pager = binding.viewPager
        // Only signed-in users have the deep link passed on to the adapter.
        menuItemFragmentAdapter = if (SharedPreferencesHelper.hasSession(this)) {
            MenuItemFragmentAdapter(pager.context, supportFragmentManager, tabs, deepLink)
        } else {
            MenuItemFragmentAdapter(pager.context, supportFragmentManager, tabs, null)
        }
        pager.addOnPageChangeListener(pageChangeListener)
        pageChangeListener.onPageSelected(pager.currentItem)
        setToolbarScrollable(
            getTabFragment(tabs[max(menuItemFragmentAdapter.getItemPosition(pager.currentItem), defaultIndex)])
                .isToolbarScrollable
        )
        // With the limit equal to the tab count, every tab fragment stays alive once created, so
        // switching tabs does not rebuild it.
        pager.offscreenPageLimit = tabs.size
        pager.adapter = menuItemFragmentAdapter

        brandingViewModel.loadLogo()
        // A null URL falls back to the brand header logo and clears the saved reseller logo;
        // otherwise the URL is shown and saved.
        brandingViewModel.logo.observe(this) { url ->
            val logo = binding.toolbar.logoImage
            if (url == null) {
                logo.loadImage(logo.context.appConfig().brand.headerLogo.png)
                SharedPreferencesHelper.saveResellerLogo(logo.context, null)
            } else {
                logo.loadImage(url)
                SharedPreferencesHelper.saveResellerLogo(logo.context, url)
            }
        }

        // When true, the offline tab is selected last, after any deep-link or default selection.
        val fromDownload = intent.getBooleanExtra("fromDownload", false)
        val tabLayout = binding.tabLayout
        // This creates one tab per adapter page, and the loop below attaches custom views by
        // index, so tab positions must match indexes in tabs.
        tabLayout.setupWithViewPager(binding.viewPager)
        val tabBindings = ArrayList<TabItemBinding>()
        // Holds the index of the last tab of type offlineContentList, or -1 when there is none.
        var offlineTabIndex = -1
        tabs.forEachIndexed { index, _ ->
            val tabBinding = createTabView(tabs, index)
            tabLayout.getTabAt(index)?.customView = tabBinding.root
            tabBindings.add(index, tabBinding)
            if (tabs[index].type == "offlineContentList") {
                offlineTabIndex = index
            }
        }

        // TabLayout calls onTabUnselected before onTabSelected, so inside onTabSelected this still
        // holds the position of the tab being left.
        var previousIndex = 0
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val item = tabs[tab.position]
                val tabScreen = getTabFragment(item)
                when (tabScreen) {
                    is ContentListFragment.Companion -> MenuTracker.INSTANCE.openStartPageMenu()
                    is EpgFragment.Companion -> MenuTracker.INSTANCE.openEpgMenu()
                    is SearchFragment.Factory -> MenuTracker.INSTANCE.openSearchMenu()
                }
                // The pager has not moved yet at this point, so this reads the old page's flag.
                // When the scroll mode changes, the app bar is expanded without animation so the
                // toolbar is not left scrolled away.
                val currentScrollable = getTabFragment(tabs[binding.viewPager.currentItem]).isToolbarScrollable
                if (currentScrollable != tabScreen.isToolbarScrollable) {
                    binding.toolbar.appBarLayout.setExpanded(true, false)
                }
                setToolbarScrollable(tabScreen.isToolbarScrollable)
                binding.viewPager.setCurrentItem(tab.position, false)
                setTabSelected(tabBindings[tab.position], true)
                // Only a link tab whose target maps to SELF or BLANK and which has a URL opens a
                // page; any other link tab simply shows its page.
                val linkTarget = TabItemLinkTarget.getLinkTarget(item.linkTarget)
                val opensLink = linkTarget != null &&
                    (linkTarget == TabItemLinkTarget.SELF || linkTarget == TabItemLinkTarget.BLANK)
                if (item.type == "link" && opensLink) {
                    item.url?.let { url ->
                        AppContextKt.openUrl(this@BottomNavigationActivity, url)
                        // A link tab only opens the url, so go back to the previous tab
                        tabLayout.handler.postDelayed({ tabLayout.getTabAt(previousIndex)?.select() }, 200L)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                previousIndex = tab.position
                setTabSelected(tabBindings[tab.position], false)
            }
        })

        // COLLECTIONS links match a tab by identifier, and SEARCH, EPG and SETTING links match a
        // tab whose type appears in the link path. With no match, indexOf gives -1, getTabAt
        // returns null, and no tab is selected.
        if (SharedPreferencesHelper.hasSession(this)) {
            deepLink?.let { link ->
                when (link) {
                    DeepLink.COLLECTIONS ->
                        tabLayout.getTabAt(tabs.indexOf(tabs.firstOrNull { it.identifier == link.argument }))?.select()
                    DeepLink.SEARCH, DeepLink.EPG, DeepLink.SETTING ->
                        tabLayout.getTabAt(tabs.indexOf(tabs.firstOrNull { link.path.contains(it.type) }))?.select()
                    else -> tabLayout.getTabAt(defaultIndex)?.select()
                }
            } ?: tabLayout.getTabAt(defaultIndex)?.select()
            // WATCH and QRCODE links take the default branch for tab selection and then also start
            // their own screen.
            if (DeepLink.WATCH == deepLink) {
                startActivity(ViewableViewActivity.createIntent(this, deepLink.argument))
            }
            if (DeepLink.QRCODE == deepLink) {
                startActivity(QRCodeActivity.getLaunchIntent(this, deepLink.argument))
            }
        } else {
            tabLayout.getTabAt(defaultIndex)?.select()
        }
        if (offlineTabIndex > -1 && fromDownload) {
            tabLayout.getTabAt(offlineTabIndex)?.select()
        }
    }

    override fun isChromecastEnabled(): Boolean {
        // The non-short-circuit and evaluates both checks; Chromecast needs both the feature and a
        // session.
        return (getFeature<Chromecast>() != null) and SharedPreferencesHelper.hasSession(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 1000 are sent on to every fragment; all other results
        // reach just super and the update manager.
        if (requestCode == 1000) {
            for (fragment in supportFragmentManager.fragments) {
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // A SettingsFragment may consume the back press itself and calls the lambda when the
        // activity should carry out the normal back behaviour.
        val fragment = menuItemFragmentAdapter.currentFragment
        if (fragment is SettingsFragment) {
            fragment.handleBack { super.onBackPressed() }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before anything else because onResume, onActivityResult and onDestroy all call
        // it.
        inAppUpdate = InAppUpdateManager(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottom_navigation)

        // Without a Navigation feature nothing is set up and the adapter stays unassigned.
        getFeature<Navigation>()?.let { navigation ->
            if (SharedPreferencesHelper.hasSession(this)) {
                intent.getSerializableExtra("intent_data_deep_link")?.let {
                    handleDeepLink(it as DeepLink, navigation)
                } ?: setupNavigation(navigation)
            } else {
                setupNavigation(navigation)
            }
        }

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Makes the hardware volume keys adjust the media stream on this screen.
        volumeControlStream = AudioManager.STREAM_MUSIC
        binding.toolbar.signinButtons.updateVisibility()
        binding.signupOverlay.initialize()
        if (AppFlags.getEnabled()) {
            PromoBannerDialog(this).showPromo()
        }
        // Runs TabNavigation's optional action once, with this activity, after the toolbar and
        // overlays are ready.
        TabNavigation.INSTANCE.navigationAction?.invoke(this)

        if (SharedPreferencesHelper.hasSession(this)) {
            val extras = intent?.extras
            if (extras != null && hasNotificationMessage()) {
                val title = extras.getString("intent_data_firebase_cloud_message_title")
                val body = extras.getString("intent_data_firebase_cloud_message_body")
                if (title != null && body != null) {
                    // Shown only when a session exists and both title and body are present; the
                    // Watch button has no listener, so pressing it only closes the dialog.
                    AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(body)
                        .setPositiveButton("Watch", null)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops pending callbacks on this handler so none run after the activity is gone, and
        // cancels the promo banner's user fetch.
        handler.removeCallbacksAndMessages(null)
        SubscriptionExtensions.unsubscribeAll(this)
        super.onDestroy()
        // The update manager is released after super.onDestroy has run.
        inAppUpdate.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later intents are handled only for signed-in users and only when they carry a deep link;
        // everything else is ignored.
        if (SharedPreferencesHelper.hasSession(this)) {
            val navigation = getFeature<Navigation>()
            if (navigation != null && intent != null) {
                intent.getSerializableExtra("intent_data_deep_link")?.let {
                    handleDeepLink(it as DeepLink, navigation)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
        Log.d("LongView", "BottomNav: onResume Called,isLongViewForCurrentFragment: $isLongViewForCurrentFragment ")
        // Reapplied on every resume, so coming back from another activity restores the full-screen
        // state that was last set.
        setFullScreen(isLongViewForCurrentFragment)
    }

    /** Implemented by tab fragments that want the title of the page when it gets selected. */
    interface TabSelectionListener {
        /**
         * Receives the adapter's page title, which pageChangeListener casts to String.
         */
        fun onTabSelected(title: String)
    }

}
