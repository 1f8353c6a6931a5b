/*
 * Shows the user's downloaded assets in a list and lets them pause, resume, delete or renew the
 * license of each item, or delete several at once. Failures go through PIN and error dialogs.
 * onCreate builds the view, attaches a presenter and asks it to load either one show's downloads,
 * when the intent carries "key.show.id", or all of them. The presenter answers through the
 * DownloadsView methods, which create or refresh the adapter and push per-asset status codes into
 * it. Item clicks and popup choices go back to the presenter, and toolbar items switch a selection
 * mode shared by the activity and the adapter.
 */
package com.bradatra.android.mamo.downloads.ui.downloaderList

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.DownloadListAnalytics
import app.analytics.DownloadMenuAnalytics
import app.api.DataManagerHolder
import app.api.EntitlementErrorMapper
import app.downloads.DownloadPresenter
import app.downloads.DownloaderListPresenter
import app.downloads.DownloadsAdapter
import app.downloads.DownloadsView
import app.downloads.ids.LayoutIds
import app.downloads.ids.MenuIds
import app.downloads.ids.ViewIds
import app.extensions.fromHtmlText
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import app.misc.StringIds
import app.parentalcontrol.PinCodeDialog
import app.ui.ThemedActivity
import app.ui.download.DownloadsBindingBase
import com.bradatra.android.downloader.BradatraDownloadManager
import com.bradatra.android.downloader.database.DownloadedAsset
import com.bradatra.android.downloader.util.NetworkUtil
import com.bradatra.android.mamo.api.model.ViewableInterface
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.service.entitlement.model.EntitlementPinBody
import dialogs.ErrorDialog
import media.ImageDownloader
import presenter.DownloadPresenterBase

abstract class BaseDownloaderListActivity : ThemedActivity(), DownloadsView {
    /**
     * Null until the first showItems call; every use is null-safe, so menu and selection actions
     * before the first load do nothing.
     */
    private var adapter: DownloadsAdapter? = null
    /**
     * Assigned only through attachPresenter during onCreate, before any load, lifecycle callback
     * or menu action reads it.
     */
    private lateinit var presenter: DownloaderListPresenter
    /**
     * The three toolbar items are captured in onCreateOptionsMenu; setMenuItemVisibility keeps at
     * most one of them visible at a time.
     */
    private var editItem: MenuItem? = null
    private var deleteItem: MenuItem? = null
    private var cancelItem: MenuItem? = null
    /**
     * Set by onPause, so onResume reloads only after a real pause and not on the first resume
     * after onCreate.
     */
    private var wasPaused = false

    private lateinit var binding: DownloadsBindingBase

    /**
     * Called by openDownloadedViewable, with isComplete true only when the asset's stored state
     * equals 3.
     */
    abstract fun openDownloadedAsset(
        viewable: ViewableInterface,
        assetId: String,
        isComplete: Boolean
    )

    abstract fun openShow(viewable: ViewableInterface)
    abstract fun openDetails(viewableId: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_downloads_list
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.downloadsList.layoutManager = LinearLayoutManager(this)

        (binding.downloadsList.itemAnimator as? SimpleItemAnimator)?.apply {
            this.supportsChangeAnimations = false
        }

        // The new presenter is handed to the open attachPresenter, so a subclass overriding it
        // sees the presenter before the first load below.
        attachPresenter(
            DownloadPresenter(
                this,
                DataManagerHolder.INSTANCE.dataManager,
                BradatraDownloadManager(this, true),
                ImageDownloader(this)
            )
        )

        // Toggles between all and none. If every item is already selected it deselects all,
        // otherwise it selects all: 3 of 5 selected becomes 5 of 5, and 5 of 5 becomes 0.
        // onItemSelected then refreshes the label and the menu.
        binding.selectAllText.setOnClickListener {
            adapter?.apply { this.setAllSelected(selectedItems.size != itemCount) }
            onItemSelected()
        }

        // Same branching as reloadDownloads and onNewIntent: a show id limits the list to that
        // show's downloads.
        val showId = intent.getStringExtra("key.show.id")

        if (showId != null) {
            presenter.loadShowDownloads(showId)
        } else {
            presenter.loadDownloads()
        }
    }

    open fun attachPresenter(presenter: DownloaderListPresenter) {
        this.presenter = presenter
    }

    /**
     * Reads the show id from the activity's intent; onNewIntent below reads its new intent
     * directly and does not store it.
     */
    fun reloadDownloads() {
        val showId = intent?.getStringExtra("key.show.id")

        if (showId != null) {
            presenter.loadShowDownloads(showId)
        } else {
            presenter.loadDownloads()
        }
    }

    /**
     * Called by the adapter after a selection change and by the select-all text. With nothing
     * selected only Cancel shows, otherwise only Delete. The label reads deselect-all exactly when
     * every item is selected.
     */
    private fun onItemSelected() {
        adapter?.apply {
            setMenuItemVisibility(if (selectedItems.isEmpty()) cancelItem else deleteItem)
            binding.selectAllText.text = if (selectedItems.size == itemCount) {
                this@BaseDownloaderListActivity.getLocalizedString(StringIds.action_deselect_all)
            } else {
                this@BaseDownloaderListActivity.getLocalizedString(StringIds.action_select_all)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuIds.menu_editablelist, menu)

        // Titles are set in code from localized strings, not taken from the menu resource.
        deleteItem = menu.findItem(ViewIds.menuWatchlistDelete)?.apply {
            title = getLocalizedString(StringIds.action_delete)
        }
        editItem = menu.findItem(ViewIds.menuWatchlistEdit)?.apply {
            title = getLocalizedString(StringIds.action_edit)
        }
        cancelItem = menu.findItem(ViewIds.menuWatchlistCancel)?.apply {
            title = getLocalizedString(StringIds.action_cancel)
        }

        // Starts outside selection mode, so only Edit is visible.
        setMenuItemVisibility(editItem)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each branch compares against a stored item's id; while that field is null its branch
            // cannot match.
            editItem?.itemId -> {
                DownloadListAnalytics.trackEdit()
                setSelectionMode(selectionMode = true)
            }
            cancelItem?.itemId -> setSelectionMode(selectionMode = false)
            deleteItem?.itemId -> deleteSelectedDownloads()
            // onBackPressed returns Unit, so let maps it to true to mark the event handled.
            android.R.id.home -> onBackPressed().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns true so it can serve directly as an onOptionsItemSelected result. Entering selection
     * mode swaps Edit for Cancel, shows the select-all text in place of the title and tells the
     * adapter.
     */
    private fun setSelectionMode(selectionMode: Boolean): Boolean {
        setMenuItemVisibility(if (selectionMode) cancelItem else editItem)
        binding.selectAllText.setVisibleOrGone(selectionMode)
        binding.titleText.setVisibleOrGone(!selectionMode)
        adapter?.setSelectionMode(selectionMode)
        return true
    }

    /**
     * Sends the first component of each selected entry to the presenter as a mutable list. With no
     * adapter nothing is deleted, but the click still counts as handled.
     */
    private fun deleteSelectedDownloads(): Boolean {
        adapter?.let {
            DownloadListAnalytics.trackDeleteSelected(it.selectedItems.size)
            presenter.deleteDownloads(
                it.selectedItems.map { item -> item.first }.toMutableList()
            )
        }
        return true
    }

    /**
     * Hides all three items, then shows the given one; null leaves all hidden, which
     * hideSelectionControls relies on.
     */
    private fun setMenuItemVisibility(item: MenuItem?) {
        deleteItem?.isVisible = false
        editItem?.isVisible = false
        cancelItem?.isVisible = false
        item?.isVisible = true
    }

    /**
     * After a pause, the download state is refreshed when the presenter is a
     * DownloadPresenterBase, then the list loads again, because onPause called
     * presenter.unsubscribe().
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            wasPaused = false
            (presenter as? DownloadPresenterBase)?.refreshDownloadState()
            reloadDownloads()
        }
        DownloadListAnalytics.trackScreenView(this)
    }

    override fun onPause() {
        presenter.unsubscribe()
        wasPaused = true
        // Leaving the screen always drops selection mode, so the user comes back to the normal
        // list.
        setSelectionMode(selectionMode = false)
        super.onPause()
    }

    /**
     * The adapter is built once, with callbacks for clicks, selection changes and the per-row
     * menu. Later calls hand new data to updateData, so the RecyclerView keeps the same adapter.
     */
    override fun showItems(
        downloads: MutableList<Pair<DownloadedAsset, ViewableInterface?>>,
        showSeasons: Boolean
    ) {
        if (adapter == null) {
            adapter = DownloadsAdapter(
                downloads,
                showSeasons,
                ::onItemClicked,
                ::onItemSelected,
                ::showDownloadsPopupDialog
            )
            binding.downloadsList.adapter = adapter
        } else {
            adapter?.updateData(downloads, showSeasons)
        }

        // An empty list only hides selection controls here; showEmptyState swaps in the empty
        // text. For a non-empty list the visible toolbar item follows the adapter's current
        // selection mode.
        if (downloads.isEmpty()) {
            hideSelectionControls()
        } else {
            binding.downloadsList.setVisibleOrGone(true)
            binding.emptyText.setVisibleOrGone(false)
            setMenuItemVisibility(
                if (adapter?.isSelectionMode() == true) {
                    cancelItem
                } else {
                    editItem
                }
            )
        }
    }

    /**
     * Action codes from the adapter: 100 pauses, 101 resumes, 102 renews the license, 103 opens
     * the item and 104 deletes; any other value is ignored. Resume and renew pass a null PIN body.
     */
    private fun onItemClicked(viewableId: String, assetId: String, action: Int) {
        when (action) {
            100 -> {
                presenter.pauseDownload(assetId)
                DownloadListAnalytics.trackPause(assetId)
            }
            101 -> {
                presenter.resumeDownload(applicationContext, assetId, null)
                DownloadListAnalytics.trackResume(assetId)
            }
            102 -> {
                presenter.renewLicense(applicationContext, assetId, null)
                DownloadListAnalytics.trackRenewLicense(assetId)
            }
            103 -> {
                openDownloadedViewable(assetId)
                DownloadListAnalytics.trackGoToDetails(viewableId, assetId)
            }
            104 -> {
                presenter.deleteDownload(assetId)
                DownloadListAnalytics.trackDelete(assetId)
            }
        }
    }

    /**
     * Status codes this class pushes to the adapter: 0 preparing, 1 progress, 2 paused, 3 complete
     * or finished, 4 acquiring license, -1 warning. The row menu compares
     * presenter.getDownloadState against the same numbers.
     */
    override fun showDownloadProgress(assetId: String, progress: Int) {
        adapter?.updateStatus(assetId, 1, progress, null)
    }

    /**
     * Differs from showDownloadFinished only in passing the size.
     */
    override fun showDownloadComplete(assetId: String, size: Long?) {
        adapter?.updateStatus(assetId, 3, null, size)
    }

    override fun showDownloadFinished(assetId: String) {
        adapter?.updateStatus(assetId, 3, null, null)
    }

    /**
     * Each title is set only when the menu contains that item.
     */
    fun setMenuTitles(menu: Menu) {
        menu.findItem(ViewIds.downloadsDotsViewMenuRetry)?.also {
            it.title = getLocalizedString(StringIds.download_item_action_retry)
        }

        menu.findItem(ViewIds.downloadsDotsViewMenuResume)?.also {
            it.title = getLocalizedString(StringIds.download_item_action_resume)
        }

        menu.findItem(ViewIds.downloadsDotsViewMenuPause)?.also {
            it.title = getLocalizedString(StringIds.download_item_action_pause)
        }

        menu.findItem(ViewIds.downloadsDotsViewMenuDelete)?.also {
            it.title = getLocalizedString(StringIds.downloads_control_view_menu_delete)
        }

        menu.findItem(ViewIds.downloadsDotsViewMenuGoToDetails)?.also {
            it.title = getLocalizedString(StringIds.downloads_control_view_menu_go_to_details)
        }

        menu.findItem(ViewIds.downloadsDotsViewMenuRenewLicense)?.also {
            it.title = getLocalizedString(StringIds.downloads_control_view_menu_renew_license)
        }
    }

    /**
     * Download errors go to handleDownloadError, whose retries resume the download; showError
     * retries by renewing the license instead.
     */
    override fun showErrorWithCause(assetId: String, data: Throwable) {
        handleDownloadError(assetId, data)
    }

    /**
     * A license renewal blocked by the PIN shows the PIN dialog and retries the renewal with the
     * entered PIN. When the PIN was wrong, the dialog is flagged. Any other error goes to
     * ErrorDialog, whose retry renews without a PIN.
     */
    override fun showError(assetId: String, data: Throwable) {
        when (EntitlementErrorMapper.INSTANCE.toResult(data)) {
            is EntitlementErrorMapper.EntitlementResult.PinNotSubmitted -> {
                showPinDialog(false) { pinCode ->
                    presenter.renewLicense(
                        applicationContext,
                        assetId,
                        EntitlementPinBody(pinCode)
                    )
                }
            }
            is EntitlementErrorMapper.EntitlementResult.PinIncorrect -> {
                showPinDialog(true) { pinCode ->
                    presenter.renewLicense(
                        applicationContext,
                        assetId,
                        EntitlementPinBody(pinCode)
                    )
                }
            }
            else -> {
                ErrorDialog(
                    this@BaseDownloaderListActivity,
                    { presenter.renewLicense(applicationContext, assetId, null) }
                ).showError(data)
            }
        }
    }

    /**
     * Marks the row with -1 before the dialog; -1 is also the state the row menu's Retry check
     * looks for.
     */
    override fun showWarning(assetId: String, data: Throwable) {
        adapter?.updateStatus(assetId, -1, null, null)
        handleDownloadError(assetId, data)
    }

    override fun showLoading() {
        binding.progressBar.setVisibleOrGone(true)
    }

    override fun showPinResetFailure() {
        Toast.makeText(
            this,
            getLocalizedString(StringIds.reset_pin_code_failure),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showPinResetSuccess() {
        Toast.makeText(
            this,
            getLocalizedString(StringIds.reset_pin_code_success),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun hideLoading() {
        binding.progressBar.setVisibleOrGone(false)
    }

    override fun showAcquiringLicense(assetId: String) {
        adapter?.updateStatus(assetId, 4, null, null)
    }

    override fun showPreparing(assetId: String) {
        adapter?.updateStatus(assetId, 0, null, null)
    }

    override fun showDownloadPaused(assetId: String) {
        adapter?.updateStatus(assetId, 2, null, null)
    }

    /**
     * Retries through resumeDownload, the same dialogs as showError. The PIN dialog is flagged as
     * wrong only for PinIncorrect, and any other error offers a retry without a PIN.
     */
    fun handleDownloadError(id: String, error: Throwable) {
        when (EntitlementErrorMapper.INSTANCE.toResult(error)) {
            is EntitlementErrorMapper.EntitlementResult.PinNotSubmitted -> {
                showPinDialog(false) { pinCode ->
                    presenter.resumeDownload(
                        applicationContext,
                        id,
                        EntitlementPinBody(pinCode)
                    )
                }
            }
            is EntitlementErrorMapper.EntitlementResult.PinIncorrect -> {
                showPinDialog(true) { pinCode ->
                    presenter.resumeDownload(
                        applicationContext,
                        id,
                        EntitlementPinBody(pinCode)
                    )
                }
            }
            else -> {
                ErrorDialog(
                    this@BaseDownloaderListActivity,
                    { presenter.resumeDownload(applicationContext, id, null) }
                ).showError(error)
            }
        }
    }

    /**
     * The dialog passes the entered PIN to onPinSubmitted, and its last callback starts the PIN
     * reset flow.
     */
    fun showPinDialog(isWrongPin: Boolean, onPinSubmitted: (String) -> Unit) {
        PinCodeDialog(
            this,
            getLocalizedString(StringIds.enter_pin_code_download),
            isWrongPin,
            onPinSubmitted,
            { sendNewPinCode() }
        ).show()
    }

    /**
     * Clears every toolbar item, restores the title and leaves selection mode; used for an empty
     * list and by showEmptyState.
     */
    private fun hideSelectionControls() {
        setMenuItemVisibility(null)
        binding.selectAllText.setVisibleOrGone(false)
        binding.titleText.setVisibleOrGone(true)
        adapter?.setSelectionMode(false)
    }

    // Asks for confirmation, then requests a new PIN code for the signed-in user.
    private fun sendNewPinCode() {
        // The address in the confirmation is the session's email or, failing that, its openId.
        // Without a session, or with neither value, no dialog appears.
        val session = SharedPreferencesHelper.getSession(this)
        if (session != null) {
            val email = session.email ?: session.openId
            val userId = session.userId
            if (email != null) {
                AlertDialog.Builder(this)
                    .setTitle(getLocalizedString(StringIds.reset_pin_code))
                    .setMessage(getLocalizedString(StringIds.reset_pin_code_confirm, email).fromHtmlText())
                    .setNegativeButton(getLocalizedString(StringIds.reset_pin_code_cancel), null)
                    .setPositiveButton(getLocalizedString(StringIds.reset_pin_code_send)) { _, _ ->
                        presenter.resetPinCode(userId!!)
                    }
                    .show()
            }
        }
    }

    /**
     * Loads the new intent's show downloads when it has a show id, otherwise all downloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val showId = intent?.getStringExtra("key.show.id")

        if (showId != null) {
            presenter.loadShowDownloads(showId)
        } else {
            presenter.loadDownloads()
        }
    }

    /**
     * Finds the row by asset id; with no match or a null viewable nothing opens. A viewable of
     * type "Show" opens the show screen only when the adapter is not showing seasons. Otherwise
     * the asset opens, marked complete when its state is 3.
     */
    fun openDownloadedViewable(id: String) {
        val item = adapter?.items?.firstOrNull { it.first.assetId == id }
        item?.second?.let { viewable ->
            if (viewable.typeName == "Show" && adapter?.showSeasons == false) {
                openShow(viewable)
            } else {
                openDownloadedAsset(
                    viewable,
                    id,
                    item.first.state == 3
                )
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Item visibility follows the presenter's current state: Retry for -1, Resume for 2, Pause for
     * 1. Renew License needs state 3 and licenseTimeLeft at or below 0, so a complete download
     * with 0 left shows it. Go to details is hidden while offline.
     */
    private fun showDownloadsPopupDialog(
        licenseTimeLeft: Long,
        viewableId: String,
        assetId: String,
        actionsMenu: View
    ) {
        val popup = PopupMenu(this, actionsMenu)
        val inflater = popup.menuInflater
        inflater.inflate(MenuIds.downloads_dots_view_menu, popup.menu)
        setMenuTitles(popup.menu)
        popup.menu.findItem(ViewIds.downloadsDotsViewMenuRetry)?.apply {
            isVisible = presenter.getDownloadState(assetId) == -1
        }
        popup.menu.findItem(ViewIds.downloadsDotsViewMenuResume)?.apply {
            isVisible = presenter.getDownloadState(assetId) == 2
        }
        popup.menu.findItem(ViewIds.downloadsDotsViewMenuPause)?.apply {
            isVisible = presenter.getDownloadState(assetId) == 1
        }
        popup.menu.findItem(ViewIds.downloadsDotsViewMenuRenewLicense)?.apply {
            isVisible = presenter.getDownloadState(assetId) == 3 && licenseTimeLeft <= 0L
        }
        if (!isNetworkConnected(this)) {
            popup.menu.findItem(ViewIds.downloadsDotsViewMenuGoToDetails)?.apply {
                isVisible = false
            }
        }
        // Retry and Resume share one action. Go to details checks the network again when clicked,
        // because the connection can change while the menu is open.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                ViewIds.downloadsDotsViewMenuRetry, ViewIds.downloadsDotsViewMenuResume -> {
                    DownloadMenuAnalytics.trackResume(assetId)
                    presenter.resumeDownload(applicationContext, assetId, null)
                    true
                }

                ViewIds.downloadsDotsViewMenuRenewLicense -> {
                    DownloadMenuAnalytics.trackRenewLicense(assetId)
                    presenter.renewLicense(applicationContext, assetId, null)
                    true
                }

                ViewIds.downloadsDotsViewMenuDelete -> {
                    DownloadMenuAnalytics.trackDelete(assetId)
                    presenter.deleteDownload(assetId)
                    true
                }

                ViewIds.downloadsDotsViewMenuPause -> {
                    DownloadMenuAnalytics.trackPause(assetId)
                    presenter.pauseDownload(assetId)
                    true
                }

                ViewIds.downloadsDotsViewMenuGoToDetails -> {
                    DownloadMenuAnalytics.trackGoToDetails()
                    if (isNetworkConnected(this@BaseDownloaderListActivity)) {
                        openDetails(viewableId)
                    }
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    /**
     * Delegates to NetworkUtil with this activity as the context.
     */
    override fun getCanDownloadOverCurrentNetwork(): Boolean =
        NetworkUtil.canDownloadOverCurrentNetwork(
            this@BaseDownloaderListActivity
        )

    /**
     * Hides the list, shows the empty text, then clears the selection controls.
     */
    override fun showEmptyState() {
        binding.downloadsList.setVisibleOrGone(false)
        binding.emptyText.setVisibleOrGone(true)
        hideSelectionControls()
    }

    companion object
}
