/*
 * A FrameLayout that shows the download state of one viewable item as a progress chart or icon,
 * popup menus and PIN or error dialogs, and reports status text and a loading flag to callbacks
 * the caller supplies. initialize builds a DownloaderControlPresenter and stores it in presenter;
 * the presenter then drives the view through the DownloaderControlCallbacks overrides. User
 * actions (taps, menu picks, PIN entry, dialog buttons) go back to the presenter, and each call is
 * guarded by a null check, so they do nothing before initialize. On detach the presenter is
 * unsubscribed.
 */
package com.bradatra.android.mamo.downloads.ui.downloaderControl

import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.ui.download.DownloadButtonBindingBase
import dialogs.ErrorDialog
import app.download2.DownloadExtensionsKt
import downloads.R
import app.entitlement2.EntitlementException
import app.api.EntitlementErrorMapper
import app.api.ErrorMapper
import app.analytics.DownloadMenuAnalytics
import app.extensions.fromHtmlText
import app.extensions.setVisibleOrGone
import app.extensions.showErrorDialog
import app.extensions.showRetryDialog
import app.localization.getLocalizedString
import app.extensions2.LogExtensionsKt.logInfo
import app.parentalcontrol.PinCodeDialog
import app.entitlement.EntitlementPinPresenter
import strings.R as StringsR

/**
 * The view is its own click listener and callback target, so the presenter and the user both reach
 * the same instance.
 */
class DownloaderControlView @kotlin.jvm.JvmOverloads constructor(context: android.content.Context, attributeSet: android.util.AttributeSet?, defStyleAttr: kotlin.Int = 0) :
        android.widget.FrameLayout(context, attributeSet, defStyleAttr), DownloaderControlCallbacks, android.view.View.OnClickListener {

    /**
     * Inflated once in init and attached to this view; it holds downloadProgressChart and
     * iconView, which every state method toggles.
     */
    @kotlin.jvm.JvmField
    val binding: DownloadButtonBindingBase

    /**
     * These four fields stay null until initialize runs, so every use checks them for null first.
     */
    @kotlin.jvm.JvmField
    var openDownloadsListAction: (() -> Unit)?

    @kotlin.jvm.JvmField
    var presenter: EntitlementPinPresenter?

    @kotlin.jvm.JvmField
    var statusListener: ((kotlin.String) -> Unit)?

    @kotlin.jvm.JvmField
    var loadingListener: ((kotlin.Boolean) -> Unit)?

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and is not
        // returned detached.
        this.binding = androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(context), R.layout.view_downloader_control, this, true)

        this.openDownloadsListAction = null
        this.presenter = null
        this.statusListener = null
        this.loadingListener = null

        // A tap anywhere on the view goes to onClick.
        this.setOnClickListener(this)
    }

    /**
     * Must be called once the view exists; until then no presenter or listener is set, and every
     * presenter-bound action is ignored.
     */
    fun initialize(viewableId: String, playableId: String, openDownloadsList: () -> Unit, status: ((kotlin.String) -> Unit)? = null, dataManager: com.bradatra.android.mamo.api.DataManager, loading: ((kotlin.Boolean) -> Unit)? = null) {
        val downloadManager = com.bradatra.android.downloader.BradatraDownloadManager(context, true)

        val downloadImageDownloader = media.ImageDownloader(context)

        // refreshDownloadState runs before presenter, status and loading are assigned. Any
        // callback the presenter makes synchronously inside that call sees the earlier values:
        // null on first use, or the previous call's listeners if initialize is run again.
        val downloaderPresenter = DownloaderControlPresenter(this, viewableId, playableId, dataManager, downloadManager, downloadImageDownloader, DownloadMenuAnalytics, context)
        downloaderPresenter.refreshDownloadState()
        presenter = downloaderPresenter

        this.openDownloadsListAction = openDownloadsList
        this.statusListener = status
        this.loadingListener = loading
    }

    /**
     * Unsubscribes before the superclass detaches, so presenter updates stop before the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        logInfo(this, "onDetachedFromWindow")
        if (presenter != null) {
            presenter!!.unsubscribe()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Reports the percentage text first, then animates the chart. For progress 40 the listener
     * gets the localized percent string built with 40.
     */
    override fun setDownloadProgress(progress: kotlin.Int) {
        statusListener?.invoke(getLocalizedString(context, StringsR.string.downloads_percent_downloaded, progress))

        binding.downloadProgressChart.setProgress(progress, true)
    }

    override fun showCompleted() {
        binding.downloadProgressChart.showDownloaded(true)
    }

    /**
     * Hides loading, then maps the error. A missing PIN opens the PIN dialog; a wrong PIN opens it
     * with the incorrect flag. Both send the typed PIN to submitEntitlementPin. Any other result
     * shows an ErrorDialog whose cancel action submits a null PIN.
     */
    override fun showErrorMessage(assetId: String, error: kotlin.Throwable) {
        loadingListener?.invoke(false)

        val entitlement = EntitlementErrorMapper.INSTANCE.toResult(error)
        val pinSubmitListener: (kotlin.String) -> Unit
        val hasIncorrectPinError: kotlin.Boolean

        if (entitlement is EntitlementErrorMapper.EntitlementResult.PinNotSubmitted) {
            pinSubmitListener = { pin: kotlin.String ->
                if (presenter != null) {
                    presenter!!.submitEntitlementPin(com.bradatra.api.service.entitlement.model.EntitlementPinBody(pin))
                }
            }
            hasIncorrectPinError = false
        } else if (entitlement is EntitlementErrorMapper.EntitlementResult.PinIncorrect) {
            pinSubmitListener = { pin: kotlin.String ->
                if (presenter != null) {
                    presenter!!.submitEntitlementPin(com.bradatra.api.service.entitlement.model.EntitlementPinBody(pin))
                }
            }
            hasIncorrectPinError = true
        } else {
            val cancelButtonListener: () -> Unit = {
                if (presenter != null) {
                    presenter!!.submitEntitlementPin(null)
                }
            }
            ErrorDialog(context, cancelButtonListener).showError(error)
            // Returning here keeps the non-PIN case from reaching showPinDialog, since
            // pinSubmitListener is never assigned on this path.
            return
        }

        showPinDialog(hasIncorrectPinError, pinSubmitListener)
    }

    override fun showCanStartDownload(downloadOnCurrentNetwork: kotlin.Boolean) {
        if (statusListener != null) {
            val stateStartDownload = getLocalizedString(context, StringsR.string.downloads_start_download)
            statusListener!!.invoke(stateStartDownload)
        }

        binding.downloadProgressChart.setVisibleOrGone(true)
        binding.iconView.setVisibleOrGone(false)
        binding.downloadProgressChart.showIdle(downloadOnCurrentNetwork)
    }

    /**
     * Runs in two stages. The first sets the chart and status by exception type: no storage gives
     * a failed chart, no network swaps in the icon, and anything that is not an
     * EntitlementException gives a paused chart with a failed message. The second stage always
     * shows a dialog.
     */
    override fun showException(throwable: kotlin.Throwable) {
        if (throwable is com.bradatra.android.downloader.error.NoAvailableStorageSpaceException) {
            updateProgressChart(isError = true)

            if (statusListener != null) {
                val stateNotEnoughStorage = getLocalizedString(context, StringsR.string.downloads_state_not_enough_storage)
                statusListener!!.invoke(stateNotEnoughStorage)
            }
        } else if (throwable is com.bradatra.android.downloader.error.NetworkConnectionException) {
            showNetworkError()

            if (statusListener != null) {
                val stateNoNetwork = getLocalizedString(context, StringsR.string.downloads_state_no_network)
                statusListener!!.invoke(stateNoNetwork)
            }
        } else if (throwable is EntitlementException) {
            val result = EntitlementErrorMapper.INSTANCE.toResult(throwable)
            if (result is EntitlementErrorMapper.EntitlementResult.PinNotSubmitted) {
            } else if (result is EntitlementErrorMapper.EntitlementResult.PinIncorrect) {
            }
        } else {
            updateProgressChart(isError = false)

            if (statusListener != null) {
                val stateFailed = getLocalizedString(context, StringsR.string.downloads_state_download_failed)
                statusListener!!.invoke(stateFailed)
            }
        }

        // The throwable is mapped again for the dialog. Only a missing or wrong PIN opens the PIN
        // dialog, with validatePin as its action. Every other throwable, including the storage and
        // network ones handled above, opens an ErrorDialog whose action calls validatePin with a
        // null PIN.
        val entitlement = EntitlementErrorMapper.INSTANCE.toResult(throwable)

        if (entitlement is EntitlementErrorMapper.EntitlementResult.PinNotSubmitted) {
            showPinDialog(false) { pin ->
                if (presenter != null) {
                    presenter!!.validatePin(context, com.bradatra.api.service.entitlement.model.EntitlementPinBody(pin))
                }
            }
        } else if (entitlement is EntitlementErrorMapper.EntitlementResult.PinIncorrect) {
            showPinDialog(true) { pin ->
                if (presenter != null) {
                    presenter!!.validatePin(context, com.bradatra.api.service.entitlement.model.EntitlementPinBody(pin))
                }
            }
        } else {
            val listener: () -> Unit = {
                if (presenter != null) {
                    presenter!!.validatePin(context, null)
                }
            }
            ErrorDialog(context, listener).showError(throwable)
        }
    }

    /**
     * Sends the renew-download text formatted with progress and draws the chart as not downloaded,
     * without animation.
     */
    override fun showProgress(progress: kotlin.Long) {
        if (statusListener != null) {
            statusListener!!.invoke(getLocalizedString(context, StringsR.string.download_item_status_renew_download, progress))
        }
        binding.downloadProgressChart.showDownloaded(false)
    }

    /**
     * Maps a numeric state to a chart change and one status string, which is sent once at the end.
     * For example, stateCode 1 with progress 42 sets the chart to 42 and reports the percent text
     * with 42. Codes -1, 0, 1, 3 and 4 have their own branches. Any other code, such as 2, shows
     * the paused chart and the resume text.
     */
    override fun showDetailedProgress(stateCode: kotlin.Int, progress: kotlin.Int, animate: kotlin.Boolean) {
        logInfo(this, "updateDownloadStatus: state: $stateCode progress: $progress")

        val stateMessage: kotlin.String
        logInfo(this, "statez: $stateCode")
        when (stateCode) {
            -1 -> {
                // Uses updateProgressChart with isError false, which hides the icon and calls
                // showPaused, while the text reports a failed download.
                updateProgressChart(animate, false)

                stateMessage = getLocalizedString(context, StringsR.string.downloads_state_download_failed)
            }

            0 -> {
                binding.downloadProgressChart.setProgress(progress, animate)

                stateMessage = getLocalizedString(context, StringsR.string.download_item_status_preparing)
            }

            1 -> {

                binding.downloadProgressChart.setProgress(progress, animate)

                stateMessage = getLocalizedString(context, StringsR.string.downloads_percent_downloaded, progress)
            }

            // Completion is the only state here that invokes loadingListener, and it passes true.
            3 -> {
                if (loadingListener != null) {
                    loadingListener!!.invoke(true)
                }

                binding.downloadProgressChart.showDownloaded(animate)

                stateMessage = getLocalizedString(context, StringsR.string.downloads_download_complete)
            }

            4 -> {
                // showQueued also sends the queued text to statusListener itself, before the
                // shared call at the end sends it again.
                showQueued(true)

                stateMessage = getLocalizedString(context, StringsR.string.downloads_state_queued)
            }

            else -> {

                binding.downloadProgressChart.showPaused(animate)

                stateMessage = getLocalizedString(context, StringsR.string.downloads_resume_download)
            }
        }

        if (statusListener != null) {
            statusListener!!.invoke(stateMessage)
        }
    }

    /**
     * Marks the chart failed without animation, then tries a retry dialog built from the
     * device-limit message. Retrying calls validatePin with a null PIN; the second action does
     * nothing.
     */
    override fun showFailure(throwable: kotlin.Throwable) {
        updateProgressChart(false, true)

        if (statusListener != null) {
            statusListener!!.invoke(getLocalizedString(context, StringsR.string.downloads_state_download_failed))
        }
        try {
            val message = ErrorMapper.INSTANCE.getDeviceLimitMessage(context, throwable)
            context.showRetryDialog(
                    getLocalizedString(context, StringsR.string.downloads_error_title_general),
                    message,
                    { if (presenter != null) presenter!!.validatePin(context, null) },
                    {}
            )
        } catch (e: IllegalStateException) {
            context.showErrorDialog(
                    getLocalizedString(context, StringsR.string.downloads_error_title_general),
                    getLocalizedString(context, StringsR.string.downloads_error_message_not_supported_asset))
        }

    }

    /**
     * The download button stores quality value 2 through the shared preferences helper before
     * calling validatePin. getDownloadQuality then reads that stored value on later calls. Cancel
     * only dismisses the dialog.
     */
    override fun showRetry() {
        android.app.AlertDialog.Builder(context)
                .setTitle(getLocalizedString(context, StringsR.string.downloads_quality_not_selected_dialog_title))
                .setMessage(getLocalizedString(context, StringsR.string.downloads_quality_not_selected_dialog_message))
                .setPositiveButton(
                        getLocalizedString(context, StringsR.string.downloads_quality_not_selected_dialog_download),
                        { dialog, _ ->
                            DownloadExtensionsKt.setDownloadQuality(com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper.INSTANCE, context, 2)
                            if (presenter != null) {
                                presenter!!.validatePin(context, null)
                            }
                            dialog.dismiss()
                        })
                .setNegativeButton(
                        getLocalizedString(context, StringsR.string.downloads_quality_not_selected_dialog_cancel),
                        { dialog, _ ->
                            dialog.dismiss()
                        }).show()
    }

    /**
     * Each of these three callbacks opens a new popup built from a different menu resource; the
     * items in that resource decide which actions appear.
     */
    override fun showLoading() {
        showMenu(R.menu.downloads_control_view_in_progress_menu)
    }

    /**
     * Hides the chart and shows the icon. showCanStartDownload and updateProgressChart switch them
     * back.
     */
    fun showNetworkError() {
        binding.downloadProgressChart.setVisibleOrGone(false)
        binding.iconView.setVisibleOrGone(true)
    }

    /**
     * Draws the chart paused without animation and reports the renew-license text; no view is
     * hidden.
     */
    override fun hideControls() {
        binding.downloadProgressChart.showPaused(false)

        if (statusListener != null) {
            val stateRenewLicense = getLocalizedString(context, StringsR.string.downloads_renew_license)
            statusListener!!.invoke(stateRenewLicense)
        }
    }

    override fun showPaused() {
        showMenu(R.menu.downloads_control_view_downloaded_menu)
    }

    override fun showResumed() {
        showMenu(R.menu.downloads_control_view_in_queue_menu)
    }

    /**
     * The chart and the listener both get the queued state, so the listener is updated even when
     * this is called directly.
     */
    override fun showQueued(animate: kotlin.Boolean) {
        binding.downloadProgressChart.showQueued(animate)

        if (statusListener != null) {
            val stateQueued = getLocalizedString(context, StringsR.string.downloads_state_queued)
            statusListener!!.invoke(stateQueued)
        }
    }

    /**
     * Always hides the icon first, so a failed or paused chart is never shown next to it. animate
     * defaults to true, so the named-argument calls in showException animate.
     */
    private fun updateProgressChart(animate: kotlin.Boolean = true, isError: kotlin.Boolean) {
        binding.iconView.setVisibleOrGone(false)
        val downloadProgressChart = binding.downloadProgressChart
        if (isError) {
            downloadProgressChart.showFailed(animate)
        } else {
            downloadProgressChart.showPaused(animate)
        }
    }

    /**
     * Returns true for the four known item ids and false for any other. For each of the first
     * three items, analytics are sent only when the presenter returns a non-null PIN, and the
     * presenter action follows.
     */
    private fun onMenuItemSelected(item: android.view.MenuItem): kotlin.Boolean {
        var handled = true
        val itemId = item.itemId

        when (itemId) {
            R.id.downloadsControlViewMenuRenewLicense -> {
                // DownloadMenuAnalytics is called only when the presenter has a PIN. The
                // presenter action that follows runs whenever a presenter exists.
                if (presenter != null) {
                    val pin = presenter!!.getPin()
                    if (pin != null) {
                        DownloadMenuAnalytics.trackRenewLicense(pin)
                    }
                }

                if (presenter != null) {
                    presenter!!.submitEntitlementPin(null)
                }
            }

            // The pause item calls dismissPinDialog on the presenter.
            R.id.downloadsControlViewMenuPause -> {
                if (presenter != null) {
                    val pin = presenter!!.getPin()
                    if (pin != null) {
                        DownloadMenuAnalytics.trackPause(pin)
                    }
                }

                if (presenter != null) {
                    presenter!!.dismissPinDialog()
                }
            }

            R.id.downloadsControlViewMenuDelete -> {
                if (presenter != null) {
                    val pin = presenter!!.getPin()
                    if (pin != null) {
                        DownloadMenuAnalytics.trackDelete(pin)
                    }
                }

                if (presenter != null) {
                    presenter!!.deleteDownload()
                }
            }

            // Analytics here are sent unconditionally; openDownloadsListAction runs only if
            // initialize has set it.
            R.id.downloadsControlViewMenuGoToDownloads -> {
                DownloadMenuAnalytics.goToDownloadList()
                if (openDownloadsListAction != null) {
                    openDownloadsListAction!!.invoke()
                }
            }

            else -> handled = false
        }

        return handled
    }

    /**
     * Public entry point that repeats the entitlement request with no PIN; it does nothing before
     * initialize.
     */
    fun retryPinRequest() {
        if (presenter != null) {
            presenter!!.submitEntitlementPin(null)
        }
    }

    /**
     * Every tap on the view, whatever the current state, asks the presenter to validate with a
     * null PIN.
     */
    override fun onClick(v: android.view.View) {
        if (presenter != null) {
            presenter!!.validatePin(context, null)
        }
    }

    /**
     * Both getters read the current network and the stored preference each time they are called;
     * nothing is cached in the view.
     */
    override fun getCanDownloadOverCurrentNetwork(): kotlin.Boolean {
        return com.bradatra.android.downloader.util.NetworkUtil.canDownloadOverCurrentNetwork(context)
    }

    override fun getDownloadQuality(): kotlin.Int {
        return DownloadExtensionsKt.getDownloadQuality(com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper.INSTANCE, context)
    }

    /**
     * Builds a new PopupMenu anchored to this view on every call. The titles from the menu
     * resource are replaced with localized strings before the menu is shown.
     */
    private fun showMenu(id: kotlin.Int) {
        val popupMenu = PopupMenu(context, this)
        popupMenu.menuInflater.inflate(id, popupMenu.menu)
        val menu = popupMenu.menu
        setMenuTitles(menu)
        popupMenu.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        popupMenu.show()
    }

    /**
     * findItem returns null for ids the inflated menu lacks, and ?. skips those, so one method
     * serves all three menu resources.
     */
    private fun setMenuTitles(menu: android.view.Menu) {
        val menuDelete = menu.findItem(R.id.downloadsControlViewMenuDelete)
        menuDelete?.title = getLocalizedString(context, StringsR.string.downloads_control_view_menu_delete)

        val menuGoToDownloads = menu.findItem(R.id.downloadsControlViewMenuGoToDownloads)
        menuGoToDownloads?.title = getLocalizedString(context, StringsR.string.downloads_control_view_menu_go_to_downloads)

        val menuRenewLicense = menu.findItem(R.id.downloadsControlViewMenuRenewLicense)
        menuRenewLicense?.title = getLocalizedString(context, StringsR.string.downloads_control_view_menu_renew_license)

        val menuPause = menu.findItem(R.id.downloadsControlViewMenuPause)
        menuPause?.title = getLocalizedString(context, StringsR.string.downloads_control_view_menu_pause)
    }

    /**
     * The PIN the user enters goes to listener. Forgot opens the reset dialog, and cancel restores
     * the idle chart with the start-download text, passing true as if the current network allows
     * downloads.
     */
    fun showPinDialog(incorrect: kotlin.Boolean, listener: (kotlin.String) -> Unit) {
        val message = getLocalizedString(context, StringsR.string.enter_pin_code_download)
        val forgotListener: () -> Unit = {
            showResetPinDialog()
        }
        val cancelListener: () -> Unit = {
            showCanStartDownload(true)
        }
        PinCodeDialog(context, message, incorrect, listener, forgotListener, cancelListener = cancelListener).show()
    }

    /**
     * Shows the confirm dialog only when a session exists and has an email or, failing that, an
     * openId. Otherwise the method does nothing. The chosen value is put into the HTML-formatted
     * message, and userId is captured for the send button.
     */
    fun showResetPinDialog() {
        val session = com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper.getSession(context)
        if (session != null) {
            val email = session.email ?: session.openId
            val userId = session.userId
            if (email != null) {
                androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(getLocalizedString(context, StringsR.string.reset_pin_code))
                        .setMessage(getLocalizedString(context, StringsR.string.reset_pin_code_confirm, email).fromHtmlText())
                        .setNegativeButton(getLocalizedString(context, StringsR.string.reset_pin_code_cancel), null)
                        .setPositiveButton(getLocalizedString(context, StringsR.string.reset_pin_code_send)) {
                            _, _ ->
                        onResetPinConfirmed(userId)
                    }.show()
            }
        }
    }

    /**
     * userId!! throws if the session had no userId, but only when a presenter is set.
     */
    private fun onResetPinConfirmed(userId: kotlin.String?) {
        if (presenter != null) {
            presenter!!.resetPinCode(userId!!)
        }
    }

    /**
     * These two callbacks only show long toasts with the reset-PIN success and failure texts.
     */
    override fun showStarting() {
        Toast.makeText(context, getLocalizedString(context, StringsR.string.reset_pin_code_success), android.widget.Toast.LENGTH_LONG).show()
    }

    override fun showStopped() {
        Toast.makeText(context, getLocalizedString(context, StringsR.string.reset_pin_code_failure), android.widget.Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance; it starts as null.
         */
        var localizedStrings: com.bradatra.android.mamo.common.localization.LocalizedStringDatabase? = null
    }
}
