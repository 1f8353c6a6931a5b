/*
 * Shows a collection of viewables with a toolbar, a list or grid layout, swipe-to-refresh and
 * paging driven by scrolling. A presenter built from the intent's collection id reports back
 * through the CollectionView callbacks: showCollection for the first and later pages,
 * refreshCollection after reloads, and showEmpty or the error callbacks otherwise. The adapter
 * field stays null until the first collection arrives. Whether it exists decides if loading and
 * errors use the full-screen request view or leave the current list in place. paginationCursor
 * holds the next-page cursor, which is passed to loadData when the scroll view reaches its bottom.
 */
package com.bradatra.android.mamo.ui.viewableList

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.tracking.ScreenNavigator
import app.api.ApiProvider
import app.api.ErrorMapper
import app.client.shared.mobile.layout.GridSizing
import app.client.shared.mobile.ui.list.ViewableListAdapter
import app.databinding.ScreenBaseBinding
import app.extensions.ActivityExtensions
import app.extensions.isVisible
import app.extensions.loadImage
import app.extensions.setVisibleOrGone
import app.localization.setLocalizedText
import app.ui.binding.ConfigProvider
import cast.CastBaseActivity
import collection.CollectionView
import com.fightsports.android.R
import com.bradatra.android.mamo.api.model.BlockInterface
import com.bradatra.android.mamo.api.model.SeeAllCollectionDisplay
import java.util.Locale

class ViewableListActivity : CastBaseActivity(), CollectionView {

    companion object {

        private const val EXTRA_COLLECTION_ID = "extra.collection.id"
        private const val EXTRA_TITLE = "extra.title"
        private const val EXTRA_IS_PATH = "extra.path"

        /**
         * Packs the id, title and path flag as extras. JvmOverloads also gives Java callers a
         * three-argument form with isPath false.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, collectionId: String, title: String, isPath: Boolean = false): Intent =
            Intent(context, ViewableListActivity::class.java).apply {
                putExtra(EXTRA_COLLECTION_ID, collectionId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_IS_PATH, isPath)
            }
    }

    /**
     * Built on first access, which happens in onCreate. A missing id extra gives an empty id
     * rather than a null.
     */
    private val presenter: ListDataView by lazy {
        val id = intent.extras?.getString(EXTRA_COLLECTION_ID) ?: ""
        val view = this@ViewableListActivity
        CollectionPresenter(view, id, ApiProvider.get(view))
    }

    private lateinit var binding: ScreenBaseBinding
    /**
     * Null until the first showCollection call. Many callbacks branch on this to tell a first load
     * from later ones.
     */
    private var adapter: ViewableListAdapter? = null
    /**
     * Non-null only while the server reports another page. Scrolling to the bottom does nothing
     * once it is null.
     */
    private var paginationCursor: String? = null
    private var reloadOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_list)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        intent.getBooleanExtra(EXTRA_IS_PATH, false)

        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        // The retry button restarts loading through reload. The recycler view is registered as the
        // request view's content.
        binding.requestView.run {
            setOnRetryClickListener { presenter.reload() }
            setContentLayout(this@ViewableListActivity.binding.recyclerView)
        }
        binding.swipeRefresh.let { swipeRefresh ->
            val metrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(metrics)
            // A pull must travel a third of the screen height to refresh. On a 1920 px tall
            // display that is 640 px.
            swipeRefresh.setDistanceToTriggerSync(metrics.heightPixels / 3)
            swipeRefresh.setOnRefreshListener { refreshItems(this) }
        }

        if (adapter == null) presenter.load()
        else presenter.reload()

        addScrollListener()
    }

    override fun onPause() {
        presenter.unsubscribe()
        // Remembers whether no collection had been shown before pausing, so onResume calls load
        // again in that case.
        reloadOnResume = adapter == null
        adapter?.pause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            reloadOnResume = false
            presenter.load()
        }
        ScreenNavigator(this).openContinueWatchingScreen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the current mode but rebuilds the layout manager, so item width and span count are
        // recomputed for the new screen size.
        adapter?.let { applyLayoutManager(it.isGridMode) }
    }

    override fun setLoading(show: Boolean) {
        // The full-screen loading state is used only before the first content. Later page loads
        // show progressBar instead.
        if (adapter == null) binding.requestView.setLoadingVisible(show)
    }

    override fun showFatalError(throwable: Throwable) {
        binding.swipeRefresh.isRefreshing = false

        ActivityExtensions.showActivitySnackbar(
            this,
            ErrorMapper.INSTANCE.getUserMessage(this, throwable),
            0,
            ConfigProvider.get(this).primaryColor,
            null
        ) {}
    }

    override fun showError(throwable: Throwable) {
        binding.progressBar.setVisibleOrGone(false)
        // Once a list is on screen, an error only hides the paging progress bar and leaves the
        // existing items visible.
        if (adapter == null) binding.requestView.showError(throwable)
    }

    override fun showEmpty() {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.setVisibleOrGone(false)
        binding.emptyText.setVisibleOrGone(true)

        binding.emptyText.setLocalizedText(R.string.continue_watching_empty_list_message)
    }

    override fun showCollection(collection: BlockInterface.CollectionBlockInterface) {
        binding.progressBar.setVisibleOrGone(false)
        // The cursor is kept only when hasNextPage is exactly true. A false or null flag clears it
        // and stops further paging.
        paginationCursor = if (collection.viewables.pageInfo.hasNextPage == true) collection.viewables.pageInfo.endCursor else null

        adapter.let {
            // The adapter must be assigned before initLayoutStyle, because applyLayoutManager
            // returns early without one.
            if (it == null) {
                adapter = ViewableListAdapter(collection)
                initLayoutStyle()
                binding.recyclerView.adapter = adapter
                binding.requestView.showContent()
            } else {
                it.updateCollection(collection)
            }
        }

        adapter?.notifyDataChanged()
        loadHeaderImage(collection.image)
    }

    override fun refreshCollection(collection: BlockInterface.CollectionBlockInterface) {
        // After a refresh the cursor is taken from the refreshed first page, so scrolling to the
        // bottom pages further only while the server reports another page.
        paginationCursor = if (collection.viewables.pageInfo.hasNextPage == true) collection.viewables.pageInfo.endCursor else null

        binding.swipeRefresh.isRefreshing = false
        // Without an adapter yet, the refreshed data is handled as a first load.
        if (adapter == null) {
            showCollection(collection)
            return
        }
        adapter?.replaceCollection(collection)
        adapter?.notifyDataChanged()

        loadHeaderImage(collection.image)
    }

    private fun loadHeaderImage(imageUrl: String?) {
        // A null URL hides the logo. The visibility check then gates loading, so loadImage is only
        // called for a non-null URL.
        binding.logoImage.setVisibleOrGone(imageUrl != null)
        if (binding.logoImage.isVisible())
            binding.logoImage.loadImage(imageUrl)
    }

    private fun initLayoutStyle() {
        val context = binding.headerImage.context
        // Cached features take precedence, and the full config is the fallback.
        val setting = ConfigProvider.getCachedFeatures(context)?.seeAllCollectionDisplay
            ?: ConfigProvider.getConfig(context).features.seeAllCollectionDisplay
        var selectedListStyle: ListStyle? = null


        // A missing setting, a null style list or an empty list all end in LINEAR.
        if (setting is SeeAllCollectionDisplay) {
            setting.listStyle?.let { allowedStyles ->
                updateStyleButtons(allowedStyles)

                // The first allowed entry picks the initial style.
                val name = if (allowedStyles.isEmpty()) {
                    selectedListStyle = ListStyle.LINEAR
                    return@let
                } else allowedStyles[0]

                name?.let { styleName ->
                    ListStyle.values().firstOrNull {
                        // Matching is by uppercased name, so "grid" selects GRID. An unknown name
                        // falls back to LINEAR.
                        it.name == styleName.uppercase(Locale.getDefault())
                    }.let { style ->
                        selectedListStyle = style ?: ListStyle.LINEAR
                    }
                }

            }
        }


        when (selectedListStyle ?: ListStyle.LINEAR) {
            ListStyle.LINEAR -> {
                selectListLayout()
            }
            ListStyle.GRID -> {
                selectGridLayout()
            }
        }
    }

    /**
     * headerImage acts as the grid toggle and emptyImage as the list toggle. Grid mode gives
     * headerImage the selected icon and emptyImage the unselected one.
     */
    private fun selectGridLayout() {
        applyLayoutManager(true)

        val selectedDrawable = ContextCompat.getDrawable(binding.headerImage.context, R.drawable.ic_grid_selected)
        (selectedDrawable as? LayerDrawable)?.apply {
            // Without mutate, the tint would also change other drawables loaded from the same
            // resource, since they share constant state. Only layer 0 is tinted.
            mutate()
            getDrawable(0).setColorFilter(ConfigProvider.get(binding.headerImage.context).primaryColor, PorterDuff.Mode.SRC_ATOP)
            binding.headerImage.setImageDrawable(this)
        }
        ContextCompat.getDrawable(binding.emptyImage.context, R.drawable.ic_list_not_selected)
            ?.let {
                it.setColorFilter(ConfigProvider.get(binding.emptyImage.context).primaryColor, PorterDuff.Mode.SRC_ATOP)
                binding.emptyImage.setImageDrawable(it)
            }
    }

    /**
     * This mirrors selectGridLayout with the roles swapped: emptyImage shows the selected list
     * icon and headerImage the unselected grid icon.
     */
    private fun selectListLayout() {
        applyLayoutManager(false)

        val selectedDrawable = ContextCompat.getDrawable(binding.emptyImage.context, R.drawable.ic_list_selected)
        (selectedDrawable as? LayerDrawable)?.apply {
            mutate()
            getDrawable(0).setColorFilter(ConfigProvider.get(binding.emptyImage.context).primaryColor, PorterDuff.Mode.SRC_ATOP)
            binding.emptyImage.setImageDrawable(this)
        }
        ContextCompat.getDrawable(binding.headerImage.context, R.drawable.ic_grid_not_selected)
            ?.let {
                it.setColorFilter(ConfigProvider.get(binding.headerImage.context).primaryColor, PorterDuff.Mode.SRC_ATOP)
                binding.headerImage.setImageDrawable(it)
            }
    }

    /**
     * Does nothing before the first collection, because it needs the adapter's width resource.
     */
    private fun applyLayoutManager(isGridMode: Boolean) {
        val recyclerView = binding.recyclerView
        val adapter = adapter ?: return

        recyclerView.adapter = adapter
        adapter.isGridMode = isGridMode
        adapter.itemLayoutRes = adapter.itemLayoutRes

        // GridSizing derives the item width and span count from the recycler view and
        // itemWidthRes, and both are refreshed on every call.
        adapter.itemWidth = GridSizing.itemWidth(recyclerView, adapter.itemWidthRes)

        val layoutManager: LinearLayoutManager =
            if (isGridMode)
                // GridLayoutManager extends LinearLayoutManager, so one variable holds either
                // mode.
                GridLayoutManager(recyclerView.context, GridSizing.spanCount(recyclerView, adapter.itemWidthRes))
            else
                LinearLayoutManager(recyclerView.context)

        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setLayoutManager(layoutManager)

        // Spacing is only used by the linear list
        if (!isGridMode && recyclerView.itemDecorationCount <= 0)
            recyclerView.addItemDecoration(ItemSpacingDecoration(recyclerView))
        else if (recyclerView.itemDecorationCount > 0 && isGridMode)
            recyclerView.removeItemDecorationAt(0)

    }

    private fun updateStyleButtons(allowedStyles: List<String>) {
        // The toggle container is shown only when at least two styles are allowed.
        binding.contentContainer.setVisibleOrGone(allowedStyles.size >= 2)
        // Click handlers are attached only to icons that isVisible reports as visible.
        if (binding.headerImage.isVisible()) binding.headerImage.setOnClickListener { onGridClick(it) }
        if (binding.emptyImage.isVisible()) binding.emptyImage.setOnClickListener { onListClick(it) }
    }

    private fun onGridClick(v: View) {
        selectGridLayout()
    }


    private fun onListClick(v: View) {
        selectListLayout()
    }

    private fun addScrollListener() {
        binding.scrollView.let {
            // Every scroll change of the scroll view reruns the bottom check.
            it.viewTreeObserver.addOnScrollChangedListener {
                loadMoreIfAtBottom(this@ViewableListActivity)
            }
        }
    }

    // Loads the next page once the content is scrolled to its bottom
    private fun loadMoreIfAtBottom(it: ViewableListActivity) {
        // bottomDetector is zero when the last child's bottom lines up with the visible bottom.
        // For example, a bottom of 2400 with a height of 800 and a scrollY of 1600 gives 0.
        val lastChild = it.binding.scrollView.getChildAt(it.binding.scrollView.childCount - 1)
        val bottomDetector = lastChild.bottom - (it.binding.scrollView.height + it.binding.scrollView.scrollY)

        if (bottomDetector == 0)
            // Paging goes through loadData with the stored cursor, and progressBar stays visible
            // until the next showCollection or showError call.
            it.paginationCursor?.let { paginationCursor ->
                it.binding.progressBar.setVisibleOrGone(true)
                it.presenter.loadData(paginationCursor)
            }
    }

    /**
     * The refresh spinner is cleared later in refreshCollection, showEmpty or showFatalError.
     */
    private fun refreshItems(it: ViewableListActivity) {
        it.presenter.reload()
    }

    /**
     * Config style strings are matched against these names after uppercasing.
     */
    enum class ListStyle {
        GRID, LINEAR
    }
}
