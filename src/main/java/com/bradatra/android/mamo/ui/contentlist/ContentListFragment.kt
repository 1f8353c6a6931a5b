/*
 * Shows one navigation tab's content blocks in a swipe-to-refresh RecyclerView and reports
 * loading, empty, offline and error states through the binding's request view. The companion's
 * newInstance stores the tab's identifier, title, type, offline flag and optional deep link as
 * arguments. onViewCreated reads them to build a StartPagePresenter, which then calls back into
 * the ListContentView methods such as bindData, showError and showContent. bindData creates the
 * BlockAdapter once and afterwards only swaps its blocks. A scroll listener and the longView flag
 * tint the host BottomNavigationActivity's toolbar and background, and lifecycle callbacks pause,
 * resume and release the adapter's tracking.
 */
package com.bradatra.android.mamo.ui.contentlist

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.bradatra.android.mamo.api.DataManager
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.QueryException
import com.bradatra.android.mamo.api.model.TabItem
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI
import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt.isNoInternetConnection
import com.bradatra.android.mamo.ui.channelpicker.ChannelPickerActivity
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity
import com.bradatra.android.mamo.ui.root.TabFragmentFactory
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity
import com.bradatra.android.mamo.ui.watchlist.WatchlistActivity
import app.misc.ActivityAwareFragment
import app.misc.StringIds
import app.ui.binding.ConfigProvider
import app.databinding.SwipeRefreshBinding
import app.startup.DeepLinkType
import device.DeviceChecks.isTablet
import app.api.DataManagerHolder
import app.download2.DownloadExtensionsKt.hasDownloads
import app.api.ErrorMapper
import app.extensions.requireStrictContext
import app.extensions.setVisibleOrGone
import app.extensions.showFragmentSnackbar
import org.json.JSONArray
import app.localization.getFragmentString as getLocalizedString
import network.ConnectionLiveData
import network.NetworkChecker
import res.DrawableResIds
import app.di.LayoutIds
import app.di.ViewIds
import app.blocks.BlockAdapter
import app.blocks.ListContentView
import app.blocks.ListDataView
import app.blocks.StartPagePresenter
import tracking.EventTracker

/**
 * Acts as the presenter's view through ListContentView, and as a TabSelectionListener so the host
 * activity can tell it which tab became visible.
 */
class ContentListFragment : ActivityAwareFragment(), ListContentView,
    BottomNavigationActivity.TabSelectionListener {

    /**
     * Taken from the shared holder when the fragment is constructed; the same instance goes to
     * both the presenter and the adapter.
     */
    private val dataManager: DataManager = DataManagerHolder.INSTANCE.getDataManager()
    /**
     * Stays null until the first non-empty bindData, so the lifecycle callbacks that use ?. do
     * nothing before then.
     */
    private var blockAdapter: BlockAdapter? = null
    /**
     * Assigned only in onViewCreated, and only when the identifier argument is non-empty;
     * onDestroy and onSaveInstanceState use it without a check, so it must be set before they run.
     */
    private lateinit var presenter: ListDataView
    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    private lateinit var binding: SwipeRefreshBinding
    /**
     * Set to true by hasLongView when the first block is a poster-featured collection on a phone;
     * bindData and onTabSelected read it to choose full-screen mode and the toolbar tint.
     */
    private var longView = ObservableBoolean(false)

    /**
     * Reports network connectivity for the current context, and false when the fragment is
     * detached and context is null; showError and showFailure branch on it.
     */
    override fun isActive() = context?.let { NetworkChecker.isConnected(it) } ?: false

    /**
     * Only hides the loading indicator; the adapter's blocks are left in place.
     */
    override fun clearItems() {
        binding.requestView.setLoadingVisible(false)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_start_page,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a missing or empty identifier no presenter, listeners or load are set up, and the
        // view stays as inflated.
        val identifier = arguments?.getString(KEY_IDENTIFIER)
        if (!identifier.isNullOrEmpty()) {
            // The presenter gets this fragment as its view; the handle-offline flag defaults to
            // false when arguments are missing.
            setPresenter(
                StartPagePresenter(
                    this,
                    dataManager,
                    identifier,
                    arguments?.getBoolean(KEY_HANDLE_OFFLINE) ?: false
                )
            )
            val requestView = binding.requestView
            // Tells the request view which child to show as content when it switches away from its
            // loading and error states.
            requestView.setContentLayout(binding.recyclerView)
            // Retry and pull-to-refresh both go through presenter.clearData, so they share one
            // code path.
            requestView.setOnRetryClickListener { presenter.clearData() }

            val refreshLayout = binding.refreshLayout
            refreshLayout.setOnRefreshListener { presenter.clearData() }
            refreshLayout.setColorSchemeColors(ConfigProvider.from(requireStrictContext()).accentThemeColor)
            // If the activity is null the metrics are never filled in and heightPixels stays 0,
            // which gives a trigger distance of 0; on a 2400 px tall screen the distance is 800
            // px.
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // pull distance of a third of the screen height
            refreshLayout.setDistanceToTriggerSync(metrics.heightPixels / 3)

            // After recreation the presenter restores its state and is marked as loading instead
            // of subscribing again. Because saveState only runs during configuration changes, the
            // bundle may hold no presenter data, for example after the process was killed.
            if (savedInstanceState != null) {
                presenter.restoreState(savedInstanceState)
                presenter.setLoading(true)
            } else {
                presenter.subscribe()
            }

            // The observer is bound to the view lifecycle; a null value matches neither branch and
            // is ignored.
            ConnectionLiveData(requireContext()).observe(viewLifecycleOwner) { isConnected ->
                if (isConnected == true) {
                    // Every transition to connected logs a page view and asks the presenter to
                    // load by the tab title, not by the identifier.
                    EventTracker.trackPageView(identifier)
                    arguments?.getString(KEY_TITLE)?.let { presenter.loadData(it) }
                } else if (isConnected == false) {
                    // The offline branch makes the same load call and uses the returned blocks
                    // only to decide whether to switch to the offline state.
                    val blocks = arguments?.getString(KEY_TITLE)?.let { presenter.loadData(it) }
                    // offline: fall back to the offline state unless only downloads are listed
                    if (!blocks.isNullOrEmpty() && blocks.any { it.typeName != "Download" }) {
                        showContent()
                    }
                }
            }
        }
    }

    override fun showLoading() {
        binding.requestView.setLoadingVisible(true)
    }

    override fun bindData(blocks: List<BlockInterface>, isExploreV2: Boolean) {
        if (blocks.isNotEmpty()) {
            handleDeepLink(blocks)
            val isDownloadType = blocks[0].typeName == "Download"
            //Check If LongView Is Present
            val isLongViewPresent = hasLongView(blocks)
            if(isLongViewPresent){
                Log.d("LongView", "ContentListFragment isLongView true : "+arguments?.getString("title"))
                // isAdded is checked first because requireContext throws when the fragment is
                // detached.
                if (isAdded && requireContext() is BottomNavigationActivity) {
                    (requireContext() as BottomNavigationActivity).setFullScreen(true)
                }
            }else{
                Log.d("LongView", "ContentListFragment isLongView false : "+arguments?.getString("title"))
                if (isAdded && context is BottomNavigationActivity) {
                    (requireContext() as BottomNavigationActivity).setFullScreen(false)
                }
            }
            // The first non-empty call creates the adapter, a vertical LinearLayoutManager and the
            // scroll listener. Later calls only update the blocks, so the listener is never added
            // twice. The adapter's play callback is forwarded to the host only when it is a
            // BottomNavigationActivity.
            if (blockAdapter == null) {
                blockAdapter = BlockAdapter(
                    blocks,
                    isExploreV2,
                    dataManager,
                    requireContext()
                ) { viewable, playableId ->
                    if (context is BottomNavigationActivity) {
                        (context as BottomNavigationActivity).playViewable(viewable, playableId)
                    }
                }
                binding.recyclerView.adapter = blockAdapter
                val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager = layoutManager
                addScrollListener(layoutManager)
            } else {
                blockAdapter?.updateBlocks(blocks)

                // In long-view mode the tint is set again after the update, with the same rule as
                // the scroll listener: at position 0 the toolbar and background are transparent
                // over the top block. Any other position, including -1 when nothing is laid out,
                // gets the partner primary color.
                if(longView.get()){
                    (binding.recyclerView.getLayoutManager() as LinearLayoutManager).apply {
                        when (findFirstVisibleItemPosition()) {
                            0 -> {
                                if (activity is BottomNavigationActivity) {
                                    (activity as BottomNavigationActivity).binding.toolbar.toolbar.setBackgroundColor(
                                        0
                                    )
                                    (activity as BottomNavigationActivity).binding.coordinatorLayout.setBackgroundColor(0)
                                }
                            }
                            else -> {
                                if (activity is BottomNavigationActivity) {
                                    (activity as BottomNavigationActivity).binding.toolbar.toolbar.setBackgroundColor(
                                        ConfigProvider.getPartnerTheme(
                                            requireContext()
                                        ).primaryColor
                                    )
                                    (activity as BottomNavigationActivity).binding.coordinatorLayout.setBackgroundColor(
                                        ConfigProvider.getPartnerTheme(
                                            requireContext()
                                        ).primaryColor
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans every block, but only a FeaturedCollection at index 0 can set the flag. Its
     * collectionUI JSON must be non-empty, its mobileRendering must contain "posterFeatured", and
     * the device must not be a tablet. For example, a poster-featured block first on a phone gives
     * true, while the same block at index 1 leaves the flag unchanged. Gson parses every
     * FeaturedCollection's JSON, and malformed JSON throws a JsonSyntaxException. The field is
     * only ever set to true, so once true it stays true for this fragment.
     */
    fun hasLongView(blocks: List<BlockInterface>) : Boolean {
        blocks.forEachIndexed { idx, block ->
            if (block is BlockInterface.CollectionBlockInterface.FeaturedCollection) {
                //check if CollectionUI data is present or not
                if((block.collectionUI != null) && (block.collectionUI?.isNotEmpty()!!)){
                    val collectionUIObject =
                    Gson().fromJson(block.collectionUI, CollectionUI::class.java)
                    //Check If MobileRendering is PosterFeatured
                    if(collectionUIObject.mobileRendering.contains("posterFeatured") && idx == 0){
                        //check for if tablet then dont use long view
                        if(!isTablet(requireContext())) {
                                longView.set(true)
                        }
                    }
                }
            }
        }
        Log.d("LongView", "CheckIfLongViewPresent ${arguments?.getString("title")?:null} ${longView.get()}")
        return longView.get()
    }

    /**
     * Toggles the separate progress bar, not the swipe-refresh spinner.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.progressBar.setVisibleOrGone(refreshing)
    }

    /**
     * When an offline-download feature is configured and the error means there is no internet, the
     * offline state from showContent is shown instead of an error. Otherwise a disconnected device
     * gets the request view's generic error. A connected device hides the action button and
     * inspects QueryException details.
     */
    override fun showError(error: Throwable, path: String?) {

        binding.refreshLayout.isRefreshing = false
        val offlineDownload = requireStrictContext().let { context ->
            ConfigProvider.getFeatures(context)?.offlineDownload ?: ConfigProvider.getConfig(context).features.offlineDownload
        }
        if (offlineDownload != null && isNoInternetConnection(error)) {
            showContent()
        } else {
            try {
                if (!isActive()) {
                    binding.requestView.showError(error)
                    return
                }
                binding.requestView.errorActionButton.visibility = View.GONE
                when (error) {
                    is QueryException -> {
                        // Any parse problem, such as invalid JSON, an empty array or a missing
                        // "extensions" or "Unauthorized" key, throws a JSONException, and the
                        // catch below shows the generic error.
                        val errors = JSONArray(error.error)
                        // the query error is an array with the response error object at position 0
                        if (errors.get(0) != null) {
                            val statusCode = errors.getJSONObject(0).getJSONObject("extensions")
                                .getJSONObject("Unauthorized").getInt("statusCode")
                            // For example, [{"extensions":{"Unauthorized":{"statusCode":401}}}]
                            // with a non-null path shows the localized unauthorised message built
                            // from the path. Any other status code, a null path or a null message
                            // reaches the return below without calling showError.
                            if (statusCode == 401 && path != null) {
                                val msg = getLocalizedString(StringIds.error_message_unauthorised, path)
                                if (msg != null) {
                                    binding.requestView.showError(msg, null, null, false)
                                    return
                                }
                            }
                            return
                        }
                        binding.requestView.showError(error)
                    }
                    else ->
                        binding.requestView.showError(error)
                }
            } catch (exception: Exception) {
                binding.requestView.showError(error)
            }
        }
    }

    /**
     * Reports the failure in a snackbar and leaves the current content on screen.
     */
    override fun showFailure(exception: Throwable) {
        binding.refreshLayout.isRefreshing = false
        try {
            // When connected, a QueryException whose first error has status 401 returns with no
            // snackbar. Another status code gets the mapped message. A parse failure, such as a
            // missing "Unauthorized" key, ends in the catch, which shows the same mapped message.
            val message = if (isActive()) {
                when (exception) {
                    is QueryException -> {
                        val errors = JSONArray(exception.error)
                        // the query error is an array with the response error object at position 0
                        if (errors.get(0) == null ||
                            errors.getJSONObject(0).getJSONObject("extensions")
                                .getJSONObject("Unauthorized").getInt("statusCode") == 401
                        ) {
                            return
                        }
                        ErrorMapper.INSTANCE.getErrorMessage(requireStrictContext(), exception)
                    }
                    else -> ErrorMapper.INSTANCE.getErrorMessage(requireStrictContext(), exception)
                }
            } else {
                ErrorMapper.INSTANCE.getErrorMessage(requireStrictContext(), exception)
            }
            showFragmentSnackbar(
                message = message,
                background = ConfigProvider.from(requireContext()).accentThemeColor
            )
        } catch (e: java.lang.Exception) {
            val message = ErrorMapper.INSTANCE.getErrorMessage(requireStrictContext(), exception)
            showFragmentSnackbar(
                message = message,
                background = ConfigProvider.from(requireContext()).accentThemeColor
            )
        }
    }

    /**
     * Shows the content and stops the swipe spinner without starting a new load.
     */
    override fun retry() {
        Log.d("LongView", "inside showSuccessState")
        binding.requestView.showContent()
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The online empty state: updateEmptyState uses the "no items" wording instead of the offline
     * one.
     */
    override fun showEmpty() {
        Log.d("LongView", "inside showEmptyState")
        updateEmptyState(isDeviceOffline = false)
    }

    /**
     * Works as the offline state. A content-list tab with the offline-download feature and an
     * offline tab in the menu, or an offline tab itself, gets the offline empty state that links
     * to another tab. Every other case gets the no-internet error screen.
     */
    override fun showContent() {
        val type = arguments?.getString("type")

        val menu = context?.let {
            (ConfigProvider.getFeatures(it)?.navigation ?: ConfigProvider.getConfig(it).features.navigation)?.menu
        }
        val downloadsTabItem = if (menu != null) {
            menu.find { it.type == "offlineContentList" }
        } else {
            null
        }

        // True when a feature object exists in either the features override or the base config;
        // its contents are not inspected.
        val offlineDownload = context?.let {
            ConfigProvider.getFeatures(it)?.offlineDownload ?: ConfigProvider.getConfig(it).features.offlineDownload
        } != null
        if ((type == "contentList"&& offlineDownload) && downloadsTabItem != null || type == "offlineContentList") {
            updateEmptyState(isDeviceOffline = true)
        } else {
            binding.refreshLayout.isRefreshing = false
            binding.requestView.showError(
                getLocalizedString(StringIds.error_message_device_offline),
                null,
                VectorDrawableCompat.create(
                    resources,
                    DrawableResIds.ic_error_no_internet_connection,
                    requireStrictContext().theme
                ),
                true
            )

            // The == false check sends missing arguments to the else branch. Non-offline tabs get
            // a button that opens the downloads list, shown only when downloads exist. Offline
            // tabs get the "no downloaded content" message instead.
            if (arguments?.getBoolean(KEY_HANDLE_OFFLINE) == false) {
                binding.requestView.errorActionButton.apply {
                    text = getLocalizedString(StringIds.downloads_my_movies)
                    setOnClickListener {
                        startActivity(Intent(context, DownloadsListActivity::class.java))
                    }
                    setVisibleOrGone(context?.let { hasDownloads(it) } ?: false)
                }
            } else {
                binding.requestView.setMessage(getLocalizedString(StringIds.downloads_error_no_content))
            }
        }
    }

    /**
     * Tracking pauses before super.onStop and resumes before super.onStart; both calls do nothing
     * until the adapter exists.
     */
    override fun onStop() {
        blockAdapter?.pauseTracking()
        super.onStop()
    }

    override fun onStart() {
        blockAdapter?.resumeTracking()
        super.onStart()
    }

    /**
     * An empty adapter triggers presenter.clearData directly. Otherwise refreshVodItems gets
     * clearData as its callback.
     */
    override fun onResume() {
        super.onResume()
        blockAdapter?.apply {
            if (isEmpty2()) {
                presenter.clearData()
            } else {
                refreshVodItems {
                    presenter.clearData()
                }
            }
        }
    }

    /**
     * Releases the adapter before unsubscribing the presenter. presenter must have been set, or
     * this call throws.
     */
    override fun onDestroy() {
        blockAdapter?.release()
        presenter.unsubscribe()
        super.onDestroy()
    }

    /**
     * Presenter state is saved only during configuration changes. Other saves, such as going to
     * the background, store only what the superclass writes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val activity = activity
        if (activity != null && activity.isChangingConfigurations) {
            presenter.saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Null until the adapter has been created by bindData.
     */
    override fun getItems() = blockAdapter?.getRowItems()

    /**
     * Reacts only when the selected tab name equals this fragment's title argument. It then pushes
     * the full-screen flag, isLongViewForCurrentFragment and currentScreenName to the host. Tabs
     * are matched by title string, so two tabs with the same title would both react.
     */
    override fun onTabSelected(tabName: String) {
        Log.d("LongView","onTabSelected: $tabName")
        if(tabName == arguments?.getString("title")){
            if(longView.get()){
                //Update the long view for bottomActivity with backgroud image
                if (requireContext() is BottomNavigationActivity) {
                    (requireContext() as BottomNavigationActivity).setFullScreen(true)
                    (requireContext() as BottomNavigationActivity).isLongViewForCurrentFragment = true
                    (requireContext() as BottomNavigationActivity).currentScreenName = arguments?.getString("title")
                }else{
                    return
                }


            }else{
                //Update the long view for bottomActivity with backgroud image
                if (context is BottomNavigationActivity) {
                    (requireContext() as BottomNavigationActivity).setFullScreen(false)
                    (requireContext() as BottomNavigationActivity).isLongViewForCurrentFragment = false
                    (requireContext() as BottomNavigationActivity).currentScreenName = arguments?.getString("title")
                }else{
                    return
                }


            }
        }
    }

    /**
     * Must be called before any method that uses presenter; onViewCreated is the only caller
     * shown.
     */
    fun setPresenter(presenter: ListDataView) {
        this.presenter = presenter
    }

    /**
     * Builds an empty-state screen whose action button jumps to another tab. Content-list tabs
     * point the button at the offline tab; other types point it at the content-list tab. The tab
     * index is the item's position in the menu list, so this relies on the TabLayout's tabs being
     * in menu order.
     */
    fun updateEmptyState(isDeviceOffline: Boolean) {
        val type = arguments?.getString("type")

        val menu = context?.let {
            (ConfigProvider.getFeatures(it)?.navigation ?: ConfigProvider.getConfig(it).features.navigation)?.menu
        }
        binding.refreshLayout.isRefreshing = false
        val imageDrawable = VectorDrawableCompat.create(
            resources,
            DrawableResIds.ic_error_empty_state,
            requireStrictContext().theme
        )
        val message: String?
        val menuItem: TabItem?
        val actionText: String?
        if (type == "contentList") {
            message = if (isDeviceOffline) {
                getLocalizedString(StringIds.error_message_device_offline)
            } else {
                val msg =
                    arguments?.getString("title") ?: getString(StringIds.error_message_empty_state_title)
                getLocalizedString(
                    StringIds.error_message_empty_state_title,
                    msg
                )
            }
            // an empty content list offers the offline tab
            menuItem = menu?.firstOrNull { item -> item.type == "offlineContentList" }
            actionText = getLocalizedString(StringIds.error_message_browse_offline_action)
        } else {
            message = if (isDeviceOffline) {
                getLocalizedString(StringIds.error_message_device_offline)
            } else {
                getLocalizedString(StringIds.error_message_empty_state_message)
            }
            menuItem = menu?.firstOrNull { item -> item.type == "contentList" }
            actionText = getLocalizedString(StringIds.error_message_empty_state_action)
        }
        // The text is always set, but the button is only made visible below when a target tab and
        // a TabLayout are both found; otherwise its visibility stays as it was.
        binding.requestView.errorActionButton.text = actionText
        binding.requestView.showError(message, null, imageDrawable, false)
        val errorActionButton = binding.requestView.errorActionButton
        if (menuItem != null) {
            // The TabLayout belongs to the host activity, so it is looked up there rather than in
            // this fragment's view.
            val tabLayout = activity?.findViewById<TabLayout>(ViewIds.tabLayout)
            if (tabLayout != null && menu != null) {
                val tabIndex = menu.indexOf(menuItem)
                errorActionButton.setVisibleOrGone(true)
                errorActionButton.setOnClickListener { tabLayout.getTabAt(tabIndex)?.select() }
            }
        }
    }

    /**
     * The tint applies whatever the longView flag is: first visible position 3 gives the partner
     * primary color, and 0 or -1 gives transparent (color 0). When scrolling stops and the list
     * cannot move further down, presenter.showTitle is called with the title argument.
     */
    fun addScrollListener(layoutManager: LinearLayoutManager) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val bottomActivity = activity
                val isBottomNavigationActivity = bottomActivity is BottomNavigationActivity

                when {
                    firstVisibleItem > 0 -> {
                        if (isBottomNavigationActivity) {
                            (activity as BottomNavigationActivity).binding.toolbar.toolbar.setBackgroundColor(
                                ConfigProvider.getPartnerTheme(requireContext()).primaryColor
                            )
                            (activity as BottomNavigationActivity).binding.coordinatorLayout.setBackgroundColor(
                                ConfigProvider.getPartnerTheme(requireContext()).primaryColor
                            )
                        }
                    }
                    else -> {
                        if (isBottomNavigationActivity) {
                            (activity as BottomNavigationActivity).binding.toolbar.toolbar.setBackgroundColor(
                                0
                            )
                            (activity as BottomNavigationActivity).binding.coordinatorLayout.setBackgroundColor(0)
                        }
                    }
                }
                Log.d("RecyclerView", "RecyclerView visible item position: $firstVisibleItem")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    arguments?.getString("title")?.let { presenter.showTitle(it) }
                }
            }
        })
    }

    /**
     * Request code 1000 matches the channel-picker launch in handleDeepLink. The result code and
     * data are ignored, and favourites are refreshed on any result once the adapter exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (blockAdapter != null && requestCode == 1000) {
            blockAdapter?.refreshFavouriteItems()
        }
    }

    /**
     * Runs on every non-empty bindData. Only a COLLECTION deep link is handled: it looks up the
     * block whose bradatraId equals the link's argument and opens the screen that matches the
     * block's typeName.
     */
    fun handleDeepLink(blocks: List<BlockInterface>) {
        val deepLinkType = arguments?.getSerializable(KEY_DEEP_LINK) as DeepLinkType?
        if (deepLinkType == null) {
            return
        }
        val deepLinkId = deepLinkType.argument
        when (deepLinkType) {
            DeepLinkType.COLLECTION -> {
                // When no block carries the deep-linked id, the method returns without logging.
                val items = blocks.find { it.bradatraId == deepLinkId } ?: return
                when (items.typeName) {
                    "FavouriteChannelsCollection" -> {
                        val intent = Intent(activity, ChannelPickerActivity::class.java)
                        requireActivity().startActivityForResult(intent, 1000)
                    }
                    "Download" -> {
                        EventTracker.trackCollectionOpened("Download", items.bradatraId)
                        val context = requireContext()
                        context.startActivity(Intent(requireContext(), DownloadsListActivity::class.java))
                    }
                    "BookmarksCollection" -> {
                        EventTracker.trackCollectionOpened(
                            "BookmarksCollection", items.bradatraId
                        )
                        val context = requireContext()
                        context.startActivity(
                            WatchlistActivity.createIntent(
                                requireContext(),
                                items.bradatraId,
                                (items as BlockInterface.CollectionBlockInterface).title ?: ""
                            )
                        )
                    }
                    "SixteenNineCollection", "PosterCollection", "ContinueWatchingCollection", "EntitledContentCollection" -> {
                        if (items.typeName == "SixteenNineCollection") {
                            EventTracker.trackCollectionOpened(
                                "SixteenNineCollection", items.bradatraId
                            )
                        } else {
                            EventTracker.trackCollectionOpened(
                                items.typeName, items.bradatraId
                            )
                        }
                        val context = requireContext()
                        context.startActivity(
                            ViewableListActivity.createIntent(
                                requireContext(),
                                items.bradatraId,
                                (items as BlockInterface.CollectionBlockInterface).title ?: ""
                            )
                        )
                    }
                    else -> {
                        Log.d(
                            ContentListFragment::class.java.simpleName,
                            "We don't support block with this type:${items.typeName}"
                        )
                    }
                }
            }
            else -> {
                Log.d(
                    ContentListFragment::class.java.simpleName,
                    "Deeplink with id ${deepLinkId}can't be found"
                )
            }
        }
    }

    /**
     * Returns the same flag the presenter was built with; false when arguments are missing.
     */
    fun shouldHandleOffline(): Boolean {
        return arguments?.getBoolean(KEY_HANDLE_OFFLINE) ?: false
    }

    /**
     * Implements TabFragmentFactory so the host can build this tab from a TabItem;
     * isToolbarScrollable is always true here.
     */
    companion object : TabFragmentFactory {
        private const val KEY_IDENTIFIER = "identifier"
        /**
         * Other methods read "title" and "type" as string literals, which must keep matching these
         * key values.
         */
        private const val KEY_TITLE = "title"
        private const val KEY_TYPE = "type"
        private const val KEY_HANDLE_OFFLINE = "handle-offline"
        private const val KEY_DEEP_LINK = "deep_link"

        override fun isToolbarScrollable() = true

        override fun newInstance(tabItem: TabItem, deepLinkType: DeepLinkType?): ActivityAwareFragment =
            ContentListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_IDENTIFIER, tabItem.identifier)
                    putString(KEY_TITLE, tabItem.title)
                    putString(KEY_TYPE, tabItem.type)
                    // Only tabs of type "offlineContentList" get a true offline flag. The
                    // deep-link key is written only when a link is given, so handleDeepLink
                    // otherwise returns at once.
                    putBoolean(KEY_HANDLE_OFFLINE, tabItem.type == "offlineContentList")
                    deepLinkType?.let { putSerializable(KEY_DEEP_LINK, deepLinkType) }
                }
            }
    }
}
