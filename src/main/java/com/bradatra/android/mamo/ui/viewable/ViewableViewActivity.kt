/*
 * Shows the detail page for one viewable, picked by intent extras, as a header section above a
 * RecyclerView of tab rows, with all data coming from ViewableViewModel. onStart loads the data if
 * the network is connected and shows an offline error if not. Observers registered in onCreate
 * turn the model's loading, errors, sections, selection and viewable streams into the progress
 * bar, the error view, bound rows, header progress and the purchase dialog. Cast callbacks set the
 * selection flag, and that flag drives header progress. A web navigation bar gives back and
 * forward controls for an embedded WebView when it is enabled and the tab header row has scrolled
 * near the top.
 */
package com.bradatra.android.mamo.ui.viewable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import analytics.tracking.ScreenNavigator
import analytics.tracking.ViewableViewTracker
import app.R
import app.analytics.IapAnalytics
import app.billing.PurchaseConfirmationDialog
import app.databinding.CollapsingPageBinding
import app.extensions.tint
import app.extensions.doOnGlobalLayout
import androidx.core.view.isVisible
import app.extensions.observeWithLifecycle
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import network.NetworkChecker
import app.partnerconfig.getTabActivityClass
import app.tabs.TabAdapter
import app.ui.binding.ConfigProvider
import ui2.BitmapUtils
import ui2.ViewAnimations
import app.viewable.ViewableViewModel
import cast.CastBaseActivity
import cast.ViewableNavigator
import com.bradatra.android.mamo.api.model.Navigation
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.common.views.BaseThemedToolbar
import com.bradatra.android.mamo.ui.viewable.models.CollectionItem
import com.bradatra.android.mamo.ui.viewable.models.DescriptionItem
import com.bradatra.android.mamo.ui.viewable.models.FirstHeader
import com.bradatra.android.mamo.ui.viewable.models.ListItem
import com.bradatra.android.mamo.ui.viewable.models.MetadataItem
import com.bradatra.android.mamo.ui.viewable.models.RowList
import com.bradatra.android.mamo.ui.viewable.section.ViewableHeaderSection
import com.bradatra.android.mamo.ui.viewable.section.tab.AboutTab
import com.bradatra.android.mamo.ui.viewable.section.tab.CuratedTab
import common.R as CommonR
import org.koin.android.ext.android.get
import state.Failed
import state.Pending
import state.Purchased
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewableViewActivity() : CastBaseActivity() {
    /**
     * Used only by startViewable to open playback for the chosen viewable and playable.
     */
    private val viewableLauncher = ViewableNavigator()

    /**
     * An error or a completed connection clears selection, which hides header progress through the
     * selection observer; onCastConnecting sets it so progress shows while connecting.
     */
    override fun onCastingError() {
        super.onCastingError()
        viewModel.selection.setValue(false)
    }

    override fun onCastConnected() {
        super.onCastConnected()
        viewModel.selection.setValue(false)
    }

    override fun onCastConnecting() {
        super.onCastConnecting()
        viewModel.selection.setValue(true)
    }

    /**
     * A required extra: if it is missing, the first read throws, and that first read is in
     * loadViewable or the auth result callback.
     */
    private val viewableId: String by lazy {
        intent.getStringExtra("extra.viewable.id")
            ?: throw IllegalStateException("Need to pass viewable id!")
    }

    /**
     * Null when the extra is absent; it is passed with viewableId and date to every loadViewable
     * call.
     */
    private val playableId: String? by lazy {
        if (intent.hasExtra("extra.playable.id")) {
            intent.getStringExtra("extra.playable.id")
        } else {
            null
        }
    }

    /**
     * Optional like playableId; createIntent only adds this extra when a date is given.
     */
    private val date: String? by lazy {
        if (intent.hasExtra("extra.date")) {
            intent.getStringExtra("extra.date")
        } else {
            null
        }
    }

    /**
     * This is resolved from Koin on first access, and that first access is the adapter field
     * initialiser below, during construction.
     */
    private val localizedStrings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LocalizedStringDatabase>()
    }

    private val adapter = TabAdapter(this, localizedStrings)

    override fun onBackPressed() {
        // True when there was no session at onCreate but there is one now, or when a purchase
        // succeeded here. For example, hadSession false with hasSession now true restarts the tab
        // activity.
        if (!hadSession && hadSession != SharedPreferencesHelper.hasSession(this) || purchasePending) {
            purchasePending = false
            // Cached features are preferred; the full config is read only when the cache gives no
            // navigation.
            val navigation: Navigation? = ConfigProvider.getCachedFeatures(this)?.navigation
                ?: ConfigProvider.getConfig(this).features.navigation
            val activityClass = navigation?.getTabActivityClass()
            val intent = Intent(this, activityClass)
            // NEW_TASK with CLEAR_TASK starts the tab activity as the root of a fresh task, so the
            // old back stack is dropped.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

        super.onBackPressed()
    }

    private val viewModel by viewModel<ViewableViewModel>()

    /**
     * Registered at field initialisation because result launchers must be registered before the
     * activity starts. Only RESULT_OK triggers a reload with the current extras.
     */
    val authLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadViewable(viewableId, playableId, date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_viewable_view
        )

        setSupportActionBar(binding.footerLayout.root as BaseThemedToolbar)
        // Captured once here and compared with the live session state in onBackPressed.
        hadSession = SharedPreferencesHelper.hasSession(this)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        binding.requestView.setOnRetryClickListener {
            loadViewable()
        }

        // Reads the extra directly, so the adapter can get null where the viewableId property
        // would throw.
        adapter.setViewableId(intent.getStringExtra("extra.viewable.id"))
        binding.headerLayout.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(this@ViewableViewActivity) {
                override fun isAutoMeasureEnabled(): Boolean = true
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            isNestedScrollingEnabled = true
            adapter = this@ViewableViewActivity.adapter
            itemAnimator = null

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // When scrolling stops, finds the first RowList row and shows the web bar if
                    // that row's top is at or above 180. For example, top 150 shows it and top 240
                    // hides it. It returns early if there is no RowList row.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                //getting the index of the specific tab header
                                val tabHeaderIndex = this@ViewableViewActivity.adapter.items.indexOfFirst {
                                    it is RowList
                                }.takeIf { it != -1 } ?: return

                                // getting the view of the specific tab header
                                val view = binding.headerLayout.recyclerView.layoutManager?.findViewByPosition(tabHeaderIndex)

                                //The tab view top position
                                println("tab view top: ${view?.top}")

                                // If the row's view is not laid out, the top counts as 0, so the
                                // bar is requested visible.
                                setWebNavigationVisible((view?.top ?: 0) <= 180)
                            }
                        }
                    }
                }
            )
        }

        // requestView switches between this content card and its error or retry state.
        binding.requestView.setContentLayout(binding.headerLayout.cardView)
        // Each observer asserts non-null values; only the viewable observer handles null.
        observeWithLifecycle(viewModel.loading) {
            if (it!!) showProgress() else hideProgress()
        }

        observeWithLifecycle(viewModel.errors) {
            showError(it!!)
        }

        observeWithLifecycle(viewModel.sections) {
            bindViewableData(it!!)
        }

        observeWithLifecycle(viewModel.selection) {
            // Selection can change before any header exists; until bindViewableData creates it,
            // these updates are skipped.
            if (this::header.isInitialized) {
                header.setProgressVisible(it!!)
            }
        }

        // A nullable Boolean: true opens the purchase confirmation dialog first, and any non-null
        // value then dismisses an open IapFragment.
        observeWithLifecycle(viewModel.viewable) {
            if (it != null) {
                if (it) {
                    showConfirmationDialog()
                }
                dismissIapFragment()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The data reloads on every start, so returning to this screen refreshes it. When offline,
        // the card and an error with retry enabled are shown instead.
        if (NetworkChecker.isConnected(this)) {
            loadViewable()
            ScreenNavigator(this).openViewableScreen()
        } else {
            binding.cardView.setVisibleOrGone(true)
            val noContentDrawable =
                VectorDrawableCompat.create(resources, R.drawable.ic_error_no_internet_connection, theme)
            binding.requestView.showError(
                getLocalizedString(CommonR.string.error_message_general),
                getLocalizedString(CommonR.string.error_message_device_offline),
                noContentDrawable,
                true
            )
        }
    }

    override fun onStop() {
        super.onStop()

        // Only rows whose views are laid out can be reached; off-screen tabs return null and their
        // refresh is not stopped.
        val tabListItem = adapter.items.firstOrNull {
            it is DescriptionItem
        }
        if (tabListItem != null) {
            val tabListIndex: Int = adapter.items.indexOf(tabListItem)
            val tabView = binding.headerLayout.recyclerView.layoutManager?.findViewByPosition(tabListIndex) as? AboutTab
            tabView?.relatedContentAdapter?.stopAutoRefresh()
        }

        val curatedTabListItem = adapter.items.firstOrNull {
            it is CollectionItem
        }
        if (curatedTabListItem != null) {
            val curatedTabListIndex: Int = adapter.items.indexOf(curatedTabListItem)
            val curatedTabView = binding.headerLayout.recyclerView.layoutManager?.findViewByPosition(curatedTabListIndex) as? CuratedTab
            curatedTabView?.curatedContentAdapter?.stopRefresh()
        }
    }

    /**
     * Created on the first non-null header in bindViewableData, then reused and updated in place.
     */
    private lateinit var header: ViewableHeaderSection

    private fun showProgress() = binding.progressBar.setVisibleOrGone(true)
    private fun hideProgress() = binding.progressBar.setVisibleOrGone(false)
    private fun showError(e: Throwable) = binding.requestView.showError(e)

    private fun loadViewable() {
        viewModel.loadViewable(viewableId, playableId, date)
    }

    private fun showConfirmationDialog() =
        PurchaseConfirmationDialog(this::loadViewable).apply {
            show(supportFragmentManager, "ConfirmationDialog")
            // The observer from an earlier dialog is removed before a new one is added. Each
            // one stays tied to the activity lifecycle.
            viewModel.mediator.removeObservers(this@ViewableViewActivity)
            viewModel.mediator.observe(this@ViewableViewActivity) {
                // Null statuses are ignored.
                it ?: return@observe
                when (it) {
                    is Purchased -> {
                        IapAnalytics.INSTANCE.trackPurchaseSuccessView(it.sku)
                        showSuccess(this@ViewableViewActivity::loadViewable)
                        // Setting this makes the next back press restart the tab activity in a
                        // fresh task.
                        purchasePending = true
                    }
                    is Failed -> {
                        IapAnalytics.INSTANCE.trackPurchaseFailureView(it.sku)
                        // The failed and pending states show with empty callbacks, so nothing
                        // reloads from them.
                        showError {}
                    }
                    is Pending -> {
                        IapAnalytics.INSTANCE.trackPurchasePendingView(it.sku)
                        showPending {}
                    }
                    else -> {
                        Log.d(this@ViewableViewActivity.javaClass.simpleName, "purchase status $it")
                    }
                }
            }
        }

    /**
     * The first element is the header and the second the tab rows; a null part leaves that area
     * unchanged.
     */
    private fun bindViewableData(data: Pair<FirstHeader?, List<ListItem>?>) {
        binding.requestView.showContent()
        binding.cardView.setVisibleOrGone(false)

        ViewAnimations.animateIn(binding.headerLayout.cardView, 330)

        data.first?.let { firstHeader ->
            if (!this::header.isInitialized) {
                header = ViewableHeaderSection(
                    this,
                    firstHeader,
                    {
                        ViewableViewTracker.INSTANCE.playButton()
                        // For a Show, the playable id comes from the selected episode's default
                        // playable and may be null; otherwise the header's own playableId is used.
                        if (firstHeader.viewable is ViewableInterface.Show) {
                            startViewable(
                                this,
                                firstHeader.viewable,
                                (firstHeader.viewable as ViewableInterface.Show).selectedEpisode?.defaultPlayable?.id
                            )
                        } else {
                            startViewable(
                                this,
                                firstHeader.viewable!!,
                                firstHeader.playableId
                            )
                        }
                    }
                )
                binding.contentFrame.addView(header)
            } else {
                // Updates the existing header view instead of adding a second one to contentFrame.
                header.viewableHeader = firstHeader
            }
            binding.contentFrame.requestLayout()
        }

        data.second?.let {
            // Copies into a new ArrayList so the adapter does not share the model's list, and then
            // redraws every row.
            adapter.items = ArrayList(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Public so the header's play callback and other callers can open playback through the shared
     * launcher.
     */
    fun startViewable(activity: CastBaseActivity, viewable: ViewableInterface, playableId: String?) {
        viewableLauncher.openViewable(activity, viewable, playableId)
    }

    private var hadSession: Boolean = false
    private var purchasePending: Boolean = false

    lateinit var binding: CollapsingPageBinding

    /**
     * Rebinds the first MetadataItem row with notifyItemChanged; does nothing if there is no such
     * row.
     */
    fun scrollToMetadata() {
        val metaDataItem = adapter.items.firstOrNull {
            it is MetadataItem
        }
        metaDataItem?.let {
            adapter.notifyItemChanged(adapter.items.indexOf(it))
        }
    }

    // Web navigation

    private var webNavigationEnabled = false
    /**
     * Set by the first bindWebNavigation call and cleared by setWebNavigationEnabled.
     */
    private var webView: WebView? = null

    fun setWebNavigationVisible(isVisible: Boolean) {
        // The bar needs both the scroll request and the enabled flag; for example, isVisible true
        // with enabled false keeps it hidden.
        val shouldBeVisible = isVisible && webNavigationEnabled

        // Returning when nothing changes avoids repeating the layout listener and the snapshot
        // work on every scroll stop.
        if (binding.webViewNavigationBar.isVisible == shouldBeVisible) {
            return
        } else if (binding.webViewNavigationBar.isVisible || shouldBeVisible) {
            binding.webViewNavigationBar.setVisibleOrGone(shouldBeVisible)

            if (binding.webViewNavigationBar.isVisible) {
                // Once laid out, the bar gets a blurred snapshot of itself as background
                binding.webViewNavigationBar.doOnGlobalLayout {
                    binding.webViewNavigationBar.background =
                        ColorDrawable(ConfigProvider.from(this).appBackgroundThemeColor)
                    binding.webViewNavigationBar.background =
                        BitmapDrawable(
                            resources,
                            BitmapUtils.blurBitmap(
                                this,
                                BitmapUtils.captureView(binding.webViewNavigationBar)
                            )
                        )
                }
                // With a stored WebView, the buttons follow its history; without one, both icons
                // are tinted as inactive.
                val wv = webView
                if (wv != null) {
                    bindWebNavigation(wv)
                } else {
                    binding.posterImage.drawable.tint(ConfigProvider.from(this).primaryTint2ThemeColor)
                    binding.backImage.drawable.tint(ConfigProvider.from(this).primaryTint2ThemeColor)
                }
            }
        }
    }

    fun setWebNavigationEnabled(enabled: Boolean) {
        // Disabling hides the bar at once, while enabling only sets the flag and waits for the
        // next scroll stop to show it. In both cases the stored WebView is dropped, so the next
        // bindWebNavigation stores a new one.
        if (enabled == false) binding.webViewNavigationBar.setVisibleOrGone(enabled)
        webNavigationEnabled = enabled
        webView = null
    }

    /**
     * Dismisses the IapFragment dialog only if one is currently attached under that tag.
     */
    private fun dismissIapFragment() = (supportFragmentManager
        .findFragmentByTag("IapFragment") as androidx.fragment.app.DialogFragment?)?.dismiss()

    fun bindWebNavigation(webView: WebView) {
        // Only the first WebView passed is kept; later calls with another WebView still update
        // from the stored one.
        if (this.webView == null) {
            this.webView = webView
        }

        // The icons change only while the bar is shown. posterImage goes back and backImage goes
        // forward; each is tinted textColor when usable, and otherwise primaryTint2 with its click
        // removed.
        if (binding.webViewNavigationBar.isVisible) {
            this.webView?.apply {
                if (this.canGoBack()) {
                    binding.posterImage.drawable.tint(ConfigProvider.from(this@ViewableViewActivity).textColor)
                    binding.posterImage.setOnClickListener { this.goBack() }
                } else {
                    binding.posterImage.drawable.tint(ConfigProvider.from(this@ViewableViewActivity).primaryTint2ThemeColor)
                    binding.posterImage.setOnClickListener(null)
                }
                if (this.canGoForward()) {
                    binding.backImage.drawable.tint(ConfigProvider.from(this@ViewableViewActivity).textColor)
                    binding.backImage.setOnClickListener { this.goForward() }
                } else {
                    binding.backImage.drawable.tint(ConfigProvider.from(this@ViewableViewActivity).primaryTint2ThemeColor)
                    binding.backImage.setOnClickListener(null)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, viewableId: String, playableId: String? = null, date: String? = null): Intent {
            // Null optional values are left out, so the hasExtra checks in the lazy properties
            // read them as null. @JvmOverloads gives Java callers the shorter overloads.
            return Intent(context, ViewableViewActivity::class.java).apply {
                putExtra("extra.viewable.id", viewableId)
                playableId?.let { putExtra("extra.playable.id", it) }
                date?.let { putExtra("extra.date", it) }
            }
        }
    }
}
