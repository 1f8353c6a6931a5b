/*
 * Shows the items of one collection, whose id and title arrive as intent extras, and lets the user
 * select and delete them in an edit mode. onCreate builds a WatchlistPresenter with the collection
 * id and sets up the list. The presenter and adapter report back through the overridden
 * WatchlistListener methods, which swap the adapter, show errors and toggle loading state. At most
 * one of the edit, cancel and delete menu items is visible at a time, switched by showMenuItem.
 * Selection changes arrive through an RxEventBus subscription that is made in onResume and
 * released in onPause.
 */
package com.bradatra.android.mamo.ui.watchlist

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.ScreenNavigator
import analytics.tracking.WatchlistTracker
import app.R
import app.api.ApiProvider
import app.api.ErrorMapper
import app.databinding.ScreenBaseBinding
import app.ui.binding.ConfigProvider
import app.downloads.ids.MenuIds
import app.downloads.ids.ViewIds
import app.extensions.doOnGlobalLayout
import app.extensions.logObject
import app.extensions.setVisibleOrGone
import app.extensions.ActivityExtensions
import com.google.android.material.snackbar.Snackbar
import app.localization.getLocalizedString
import app.localization.setLocalizedText
import app.misc.StringResources
import app.extensions.SubscriptionExtensions
import pc.RxEventBus
import app.watchlist.WatchlistAdapter
import app.watchlist.SelectionChangedEvent
import app.watchlist.WatchlistListener
import app.watchlist.WatchlistPresenter
import app.watchlist.WatchlistView
import cast.CastBaseActivity
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.ui.genres.smothscroll.SmoothScrollGridAutofitLayoutManager
import com.bradatra.android.mamo.ui.genres.smothscroll.SmoothScrollLinearLayoutManager

class WatchlistActivity : CastBaseActivity(), WatchlistListener {

    companion object {
        /**
         * Both extras are read back in onCreate, and a missing collection id makes onCreate throw.
         */
        fun createIntent(context: Context, collectionId: String, title: String): Intent {
            return Intent(context, WatchlistActivity::class.java)
                .apply {
                    putExtra("extra.collection.id", collectionId)
                    putExtra("extra.title", title)
                }
        }
    }

    /**
     * Assigned in onCreate before anything else uses it, and replaceable through the public
     * setPresenter.
     */
    private lateinit var presenter: WatchlistView
    /**
     * Stays null until showItemList runs, and onResume uses that to choose between showEmptyState
     * and hideProgress.
     */
    private var adapter: WatchlistAdapter? = null

    /**
     * These stay null until onCreateOptionsMenu runs, so showMenuItem calls made earlier change
     * nothing.
     */
    private var editMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null

    private lateinit var binding: ScreenBaseBinding

    /**
     * In milliseconds, used for both the add and remove animations of the list.
     */
    private val animationDuration = 250L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // error throws an IllegalStateException, so the activity fails at start instead of running
        // without a collection.
        val collectionId = intent.getStringExtra("extra.collection.id") ?: error("No collection id provided")
        // The presenter exists before binding is assigned on the next line.
        setPresenter(WatchlistPresenter(this, collectionId, ApiProvider.get(this)))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_list)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.titleText.text = intent.getStringExtra("extra.title")

        // A pull-to-refresh first leaves edit mode and hides all menu items, then hands control to
        // the presenter.
        binding.swipeRefresh.setOnRefreshListener {
            exitEditMode()
            presenter.hideProgress()
        }

        binding.requestView.apply {
            setContentLayout(this@WatchlistActivity.binding.recyclerView)
            setOnRetryClickListener {
                presenter.showEmptyState()
            }
        }

        binding.recyclerView.apply {
            // Tablets get an auto-fitting grid sized by the preferred item width, and phones get a
            // single-column list.
            layoutManager = if (resources.getBoolean(R.bool.isTablet)) {
                SmoothScrollGridAutofitLayoutManager(this@WatchlistActivity,
                        resources.getDimensionPixelSize(R.dimen.watchlist_item_preferred_width))
            } else {
                SmoothScrollLinearLayoutManager(this@WatchlistActivity)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Bottom of the list reached and scrolling stopped
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        presenter.showProgress()
                    }
                }
            })
            itemAnimator?.apply {
                addDuration = animationDuration
                removeDuration = animationDuration
            }
        }

        binding.subtitleText.setOnClickListener {
            adapter?.let {
                // Toggles the selection: with 3 of 5 selected it selects all, and with 5 of 5 it
                // deselects all.
                it.setAllSelected(it.selectedItems.size != it.itemCount)
            }
            // Called directly as well, so the subtitle and menu reflect the toggle at once.
            updateSelectionMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_editablelist, menu)

        // Each title is replaced with a localized string after inflation.
        deleteMenuItem = menu.findItem(ViewIds.menuWatchlistDelete).apply {
            title = getLocalizedString(StringResources.action_delete)
        }
        editMenuItem = menu.findItem(ViewIds.menuWatchlistEdit).apply {
            title = getLocalizedString(StringResources.action_edit)
        }
        cancelMenuItem = menu.findItem(ViewIds.menuWatchlistCancel).apply {
            title = getLocalizedString(StringResources.action_cancel)
        }

        // The result of super is ignored, and the menu is always shown.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        ScreenNavigator(this).openWatchlistScreen()
        // A null adapter means no list has been shown yet in this instance.
        if (adapter == null) {
            presenter.showEmptyState()
        } else {
            presenter.hideProgress()
        }
        // The subscription is kept for this activity and released in onPause, so only the one from
        // the current resume listens on the bus.
        RxEventBus.instance.events()
                .ofType(SelectionChangedEvent::class.java)
                .subscribe { updateSelectionMenu() }
                .let { SubscriptionExtensions.addSubscription(it, this) }
    }

    override fun onPause() {
        // Order on pause: bus listeners go first, then the presenter's work, then any pending
        // adapter refresh.
        RxEventBus.instance.logObject()
        SubscriptionExtensions.unsubscribeAll(this)
        presenter.unsubscribe()
        adapter?.cancelRefresh()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Waits for the next layout pass so the grid is rebuilt with the new configuration's
        // width.
        binding.recyclerView.doOnGlobalLayout { applyGridLayout() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Branches compare against the stored items' ids, and unknown or not-yet-created items
        // fall through to super.
        val handled = when (item.itemId) {
            editMenuItem?.itemId -> {
                WatchlistTracker.INSTANCE.editWatchlist()
                setEditMode(true)
            }
            cancelMenuItem?.itemId -> setEditMode(false)
            deleteMenuItem?.itemId -> deleteSelected()
            else -> false
        }
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Edit mode is judged by the adapter's selection mode, so back leaves edit mode instead of
        // closing the screen.
        val isEditing = adapter?.isSelectionMode() ?: false
        if (isEditing) {
            setEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun showItemList(viewables: List<ViewableInterface>) {
        // Every call builds a fresh adapter, so any previous selection is dropped.
        adapter = WatchlistAdapter(viewables)
        binding.recyclerView.adapter = adapter
        adapter?.scheduleRefresh()
    }

    override fun showItemError(viewable: ViewableInterface, throwable: Throwable) {
        val errorMessage = ErrorMapper.INSTANCE.getUserMessage(this, throwable)
        ActivityExtensions.showActivitySnackbar(this, errorMessage, Snackbar.LENGTH_LONG, ConfigProvider.get(this).errorColor, null) {}
        // Shows the list instead of the empty text, then leaves edit mode and puts the failed item
        // back into the adapter.
        showContent(false)
        exitEditMode()
        adapter?.restoreItem(viewable)
    }

    override fun showSelectedItems(viewables: List<ViewableInterface>) {
        adapter?.updateData(viewables)
        adapter?.scheduleRefresh()
    }

    override fun setEditing(isEditing: Boolean) {
        // Despite the parameter name, this only shows or hides the progress bar.
        binding.progressBar.setVisibleOrGone(isEditing)
    }

    override fun setWatchlistEnabled(enabled: Boolean) {
        // Clears the empty text in both cases. When enabled all menu items are hidden, and when
        // disabled the refresh spinner stops.
        binding.requestView.setLoadingVisible(enabled)
        binding.emptyText.setVisibleOrGone(false)
        if (enabled) {
            showMenuItem(null)
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun showRemoveError(throwable: Throwable) {
        showMenuItem(null)
        binding.requestView.showError(throwable)
    }

    override fun setRefreshing(refreshing: Boolean) {
        showContent(refreshing)
        // While refreshing no menu item is visible, and afterwards only edit is.
        showMenuItem(if (refreshing) null else editMenuItem)
    }

    override fun showLoadError(throwable: Throwable) {
        val errorMessage = ErrorMapper.INSTANCE.getUserMessage(this, throwable)
        ActivityExtensions.showActivitySnackbar(this, errorMessage, Snackbar.LENGTH_LONG, ConfigProvider.get(this).errorColor, null) {}
    }

    private fun deleteSelected(): Boolean {
        // Each selected item is tracked, then passed to the presenter before removeSelectedItems
        // runs.
        adapter?.let { adapter ->
            adapter.selectedItems.forEach {
                WatchlistTracker.INSTANCE.removeFromWatchlist(it.bradatraId)
            }
            presenter.showItems(adapter.selectedItems)
            adapter.removeSelectedItems()
            // If the list is now empty, the empty text shows and edit mode ends. Otherwise cancel
            // is the only visible action.
            if (adapter.itemCount == 0) {
                showContent(true)
            } else {
                showMenuItem(cancelMenuItem)
            }
        }
        return true
    }

    private fun setEditMode(editMode: Boolean): Boolean {
        // Unlike exitEditMode, leaving edit mode here shows the edit item instead of hiding all
        // items.
        showMenuItem(if (editMode) cancelMenuItem else editMenuItem)
        binding.swipeRefresh.isEnabled = !editMode
        binding.subtitleText.setVisibleOrGone(editMode)
        binding.titleText.setVisibleOrGone(!editMode)
        adapter?.setSelectionMode(editMode)
        return true
    }

    private fun exitEditMode() {
        showMenuItem(null)
        binding.swipeRefresh.isEnabled = true
        binding.subtitleText.setVisibleOrGone(false)
        binding.titleText.setVisibleOrGone(true)
        adapter?.setSelectionMode(false)
    }

    private fun updateSelectionMenu() {
        adapter?.let {
            val selectedItems = it.selectedItems
            val itemCount = it.itemCount
            // With nothing selected the user can only cancel, and with any selection delete
            // appears.
            showMenuItem(if (selectedItems.isEmpty()) cancelMenuItem else deleteMenuItem)
            // The subtitle reads deselect-all when every item is selected, which also holds for an
            // empty list where 0 equals 0.
            binding.subtitleText.setLocalizedText(if (selectedItems.size == itemCount) {
                StringResources.action_deselect_all
            } else {
                StringResources.action_select_all
            })
        }
    }

    fun setPresenter(presenter: WatchlistView) {
        this.presenter = presenter
    }

    private fun showContent(show: Boolean) {
        // Showing the empty text always leaves edit mode first.
        if (show) {
            exitEditMode()
        }
        binding.emptyText.setVisibleOrGone(show)
        binding.recyclerView.setVisibleOrGone(!show)
    }

    /**
     * Hides all three items and then shows at most one, so passing null hides all of them.
     */
    private fun showMenuItem(menuItem: MenuItem?) {
        deleteMenuItem?.isVisible = false
        editMenuItem?.isVisible = false
        cancelMenuItem?.isVisible = false
        menuItem?.isVisible = true
    }

    private fun applyGridLayout() {
        // Only tablets are rebuilt, because phones keep the linear manager from onCreate.
        if (resources.getBoolean(R.bool.isTablet)) {
            val recyclerView = binding.recyclerView
            // If the current manager is not a LinearLayoutManager, the position falls back to 0.
            val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: 0
            recyclerView.apply {
                // A new grid manager recomputes its columns for the new width, and the saved
                // position is then scrolled back into view.
                layoutManager = SmoothScrollGridAutofitLayoutManager(this@WatchlistActivity,
                        resources.getDimensionPixelSize(R.dimen.watchlist_item_preferred_width))
            }
            (recyclerView.layoutManager as SmoothScrollGridAutofitLayoutManager)
                    .scrollToPosition(firstVisibleItem)
        }
    }
}
