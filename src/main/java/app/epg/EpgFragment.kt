/*
 * Shows a programme guide grid and keeps it in step with a presenter that loads guide data by day.
 * onViewCreated builds EpgPresenter2 with this fragment as its view. The presenter then reports
 * back through the EpgViewContract callbacks (showEpgData, showError, clearEpg and the rest). When
 * the grid scrolls to a new day, setEpgTime asks the presenter to refresh that day. It then
 * decides whether a loading or retry overlay is shown by checking the grid's visible time bounds
 * against the presenter's loading and failed dates. The flags errorShown and loadingVisible keep
 * those two overlay states from hiding each other. Subscriptions are dropped in onPause and
 * created again in onResume.
 */
package app.epg

import actionsmenu.ActionMenuItem
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.misc.ActivityAwareFragment
import app.startup.DeepLinkType
import app.misc.DrawableIds
import app.misc.IntegerRes
import app.misc.StringIds
import app.di.DrawableRes
import app.di.LayoutIds
import app.data.requireDataManager
import app.databinding.EpgPageBinding
import app.extensions.currentTimeSeconds
import app.extensions.requireStrictContext
import app.extensions.setVisibleOrGone
import app.extensions2.LogExtensionsKt
import app.localization.getFragmentString
import app.details.DetailsMapper
import app.ui.binding.LocaleProvider
import app.ui.util.AppContextKt
import analytics.tracking.EpgTracker
import com.bradatra.android.mamo.api.model.Broadcast
import com.bradatra.android.mamo.api.model.TabItem
import com.bradatra.android.mamo.api.model.UserChannelsConnection
import com.bradatra.android.mamo.api.model.ViewableInterface
import cast.CastBaseActivity
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.epg.datepicker.EpgDatePickerIntroductoryOverlay
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity
import com.bradatra.android.mamo.ui.root.TabFragmentFactory
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity
import daypicker.DayPickerDialog
import epg.DrawableResources
import epg.EpgPresenter
import epg.EpgPresenter2
import epg.EpgViewContract
import epg.datepicker.DatePickerAdapter
import epgview.EpgClickListener
import org.json.JSONObject
import player2.PlayerProperties
import playback.ViewableType
import rx.exceptions.OnErrorThrowable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Also listens for bottom-navigation tab changes so it can leave full screen when its own tab is
 * selected again.
 */
class EpgFragment : ActivityAwareFragment(), EpgViewContract, BottomNavigationActivity.TabSelectionListener {

    /**
     * True while the overlay shows the retry error. showLoading clears it. While it is set,
     * showLoading does not hide the overlay.
     */
    private var errorShown: Boolean = false
    /**
     * Counterpart of errorShown: while a loading message is visible, showError does not hide the
     * overlay.
     */
    private var loadingVisible: Boolean = false
    private lateinit var binding: EpgPageBinding
    private lateinit var presenter: EpgPresenter
    /**
     * Created only when EpgDatePickerIntroductoryOverlay.shouldShow allows it and an activity is
     * attached. Its dismiss listener sets it back to null, so later show calls do nothing.
     */
    private var introOverlay: EpgDatePickerIntroductoryOverlay? = null
    /**
     * Set when showIntroOverlay runs before the fragment is added. setMenuVisibility then
     * schedules the overlay.
     */
    private var pendingOverlay = false
    /**
     * Holds the current not-entitled dialog so a new one can dismiss the old one first, keeping at
     * most one on screen.
     */
    private var dialog: AlertDialog? = null
    /**
     * onViewCreated already creates the first subscriptions. This flag makes onResume create them
     * again only after onPause has dropped them.
     */
    private var subscriptionsPaused = false

    /**
     * The tab title lives in the companion, so every instance shares it. newInstance records the
     * title before building the fragment. showErrorMessage and onTabSelected read it later.
     */
    companion object : TabFragmentFactory {
        private var currentTabName: String? = null
        override fun newInstance(tabItem: TabItem, options: DeepLinkType?): Fragment {
            setTabName(tabItem.title)
            return EpgFragment()
        }
        fun setTabName(name: String?) {
            currentTabName = name
        }
    }

    /**
     * For the first data set, the grid scrolls to the current time once it is ready. For later
     * data, it only redraws, so the user's scroll position is kept. After either path the overlay,
     * menu and intro overlay are refreshed.
     */
    override fun showEpgData(date: String, data: UserChannelsConnection?) {
        binding.epgRequestView.showContent()
        // Read before setEpgData, because after that call epgData is no longer null.
        val shouldShowAsReplacement = binding.epg.epgData != null
        binding.epg.setEpgData(data)

        if (shouldShowAsReplacement) {
            binding.epg.notifyDataChanged()
        } else {
            binding.epg.doWhenReady { binding.epg.scrollToNow(false) }
        }

        binding.epg.setCurrentDate(date)
        showLoading()
        binding.actionsMenu.setVisibleOrGone(true)
        showIntroOverlay()
    }

    override fun getDaysBack() = resources.getInteger(IntegerRes.epg_load_days_back)

    override fun showDateLoading(timestamp: String) {
        binding.epg.markDateLoaded(timestamp)
    }

    /**
     * The throwable is ignored. The overlay is worked out again from the dates the presenter marks
     * as failed.
     */
    override fun showError(error: Throwable) {
        showError()
    }

    /**
     * Parses the server error body out of the rx error cause. The path is
     * errors[0].extensions.Unauthorized.statusCode. For example, statusCode 401 with tab name "TV"
     * shows the unauthorised message with no retry button. A 500 shows the unexpected-error title
     * with retry.
     */
    override fun showErrorMessage(error: Throwable) {
        binding.actionsMenu.setVisibleOrGone(false)
        introOverlay?.remove()
        // The view updates run as a message on the main looper.
        Handler(Looper.getMainLooper()).post {
            try {
                // The server response body travels as the OnNextValue of the rx error
                val body = JSONObject((error.cause as OnErrorThrowable.OnNextValue).value as String)
                val errorObject = body.getJSONArray("errors").get(0) as JSONObject
                val unauthorized = errorObject.getJSONObject("extensions").getJSONObject("Unauthorized")
                val statusCode = unauthorized.getInt("statusCode")
                // Only a 401 with a known tab name shows the unauthorised message. Any other
                // status code shows the unexpected error with retry.
                val unauthorisedMessage = if (statusCode == 401) {
                    currentTabName?.let { name ->
                        getFragmentString(StringIds.error_message_unauthorised, name)
                    }
                } else null
                if (unauthorisedMessage != null) {
                    binding.epgRequestView.showError(unauthorisedMessage, null, null, false)
                } else {
                    binding.epgRequestView.showError(getFragmentString(StringIds.error_unexpected_title), null, null, true)
                }
            } catch (ioe: Exception) {
                binding.epgRequestView.showError(getFragmentString(StringIds.error_unexpected_title), null, null, true)
            }
        }
    }

    override fun onReloadStarted() {
        binding.epgRequestView.showLoading()
    }

    /**
     * Shows the empty-guide state with the no-channels icon and a retry button, and hides the
     * actions menu so the date picker cannot be opened.
     */
    override fun clearEpg() {
        binding.actionsMenu.setVisibleOrGone(false)
        binding.epgRequestView.showError(
            getFragmentString(StringIds.epg_empty_title),
            getFragmentString(StringIds.epg_empty_message),
            ContextCompat.getDrawable(requireStrictContext(), DrawableResources.epg_no_channels_icon),
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_epg_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createSubscriptions runs right after construction and pairs with unsubscribe in onPause.
        presenter = EpgPresenter2(this, requireDataManager()).also {
            it.createSubscriptions()
        }

        // The grid passes the new day's time in seconds. setEpgTime converts it to milliseconds
        // for the presenter.
        binding.epg.setNewDayInView { time ->
            setEpgTime(time)
        }

        // Retry reloads the days around the current moment, given in milliseconds.
        binding.epgRequestView.setOnRetryClickListener {
            EpgTracker.INSTANCE.retry()
            presenter.loadDaysAround(System.currentTimeMillis())
        }

        binding.epgRequestView.setContentLayout(binding.epg)

        binding.epg.setEpgClickListener(object : EpgClickListener {
            override fun onChannelClicked(channelPosition: Int, viewable: ViewableInterface.Channel) {
                LogExtensionsKt.logInfo(this, "clicked channel : ${viewable.title} channel: $channelPosition")

                // An entitled channel opens its details screen. Otherwise the not-entitled dialog
                // explains why nothing plays.
                val status = ModelExtensionsKt.hasEntitlement(viewable)
                if (status) {
                    EpgTracker.INSTANCE.trackChannelLogo(viewable.bradatraId, viewable.bradatraId, null)
                    openViewableView(viewable)
                } else {
                    showNotEntitledDialog(viewable)
                }
            }

            override fun onBroadcastClicked(channelPosition: Int, broadcast: Broadcast) {
                LogExtensionsKt.logInfo(this, "clicked broadcast : ${broadcast.title} channel: $channelPosition")

                // Finds the broadcast's channel by its row position in the presenter's data. If
                // any step of that lookup is null, the click does nothing.
                presenter.epgData?.let { connection ->
                    connection.edges?.let { edges ->
                        edges[channelPosition]?.node?.let { channel ->
                            val status = ModelExtensionsKt.hasEntitlement(channel)
                            if (status) {
                                // An on-air broadcast plays the live channel only if live viewing
                                // is available. Any other broadcast plays by its own id only
                                // inside the catch-up window. Each click is tracked, whether or
                                // not it plays.
                                if (ModelExtensionsKt.isOnAir(broadcast)) {
                                    if (broadcast.liveAvailable) {
                                        openViewableOrCast(channel, PlayerProperties(ViewableType.fromViewable(channel), channel.bradatraId, null, null, null))
                                    }
                                    EpgTracker.INSTANCE.trackBroadcast(channel.bradatraId, channel.bradatraId, null, broadcast.liveAvailable)
                                } else {
                                    if (ModelExtensionsKt.isInCatchupWindow(broadcast)) {
                                        openViewableOrCast(channel, PlayerProperties(ViewableType.BROADCAST, channel.bradatraId, broadcast.id, null, null))
                                    }
                                    EpgTracker.INSTANCE.trackBroadcast(channel.bradatraId, channel.bradatraId, broadcast.id, ModelExtensionsKt.isInCatchupWindow(broadcast))
                                }
                            } else {
                                showNotEntitledDialog(channel)
                            }
                        }
                    }
                }
            }
        })

        binding.actionsMenu.setPopupHolderLayout(binding.frame)
        // Date picker item. items holds daysBack + daysAhead + 1 timestamps, and item i is now
        // plus (i − daysBack) days, so index daysBack is today. epgDayDiff turns the grid's
        // current time into an index into that list. For example, with daysBack 7 and the grid 1.4
        // days ahead of now, it gives round(1.4) + 7 = 8.
        binding.actionsMenu.addItem(
            ActionMenuItem(
                context = requireStrictContext(),
                titleRes = StringIds.epg_date_picker_title,
                drawableRes = DrawableIds.ic_calendar,
                action = {
                    EpgTracker.INSTANCE.openDatePicker()
                    val daysBack = resources.getInteger(IntegerRes.epg_load_days_back)
                    val daysAhead = resources.getInteger(IntegerRes.epg_load_days_forward)
                    val epgDayDiff = ((binding.epg.getTimeFromCurrentPosition() - currentTimeSeconds()) / 86400.0f).roundToInt() + daysBack
                    val items = ArrayList<Long>()
                    for (i in 0..daysBack + daysAhead) {
                        items.add(System.currentTimeMillis() + (i - daysBack) * 86400000)
                    }
                    val closeLambda: (Long) -> Unit = { time ->
                        binding.actionsMenu.collapse()
                        binding.epg.scrollToTime(time - 2700)
                        binding.epg.invalidate()
                    }

                    val adapter = DatePickerAdapter(items, closeLambda, epgDayDiff)
                    DayPickerDialog(binding.actionsMenu.getMenuButton(), adapter, epgDayDiff).show()
                }
            )
        )

        // Go-live item scrolls the grid back to the current time with animation and closes the
        // menu.
        binding.actionsMenu.addItem(
            ActionMenuItem(
                context = requireStrictContext(),
                titleRes = StringIds.epg_date_picker_live,
                drawableRes = DrawableRes.ic_go_live,
                action = {
                    EpgTracker.INSTANCE.goLive()
                    binding.epg.scrollToNow(true)
                    binding.actionsMenu.collapse()
                }
            )
        )
        binding.actionsMenu.setInterceptingLayout(binding.touchLayout)

        // On restore, the presenter's saved data is put into the grid at once. The saved scroll is
        // used only when both keys exist, since onSaveInstanceState writes them together. If no
        // data was saved, the days around now are loaded again.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)

            binding.epg.setEpgData(presenter.epgData)
            binding.epgRequestView.showContent()

            if (savedInstanceState.containsKey("args_epg_time") && savedInstanceState.containsKey("args_epg_y_position")) {
                val offset = savedInstanceState.getLong("args_epg_time")
                val yPosition = savedInstanceState.getInt("args_epg_y_position")

                binding.epg.doWhenReady { binding.epg.scrollToTime(offset, yPosition, false) }
            } else {
                binding.epg.doWhenReady { binding.epg.scrollToNow(false) }
            }

            if (presenter.epgData != null) {
                binding.actionsMenu.setVisibleOrGone(true)
                showIntroOverlay()
            } else {
                presenter.loadDaysAround(System.currentTimeMillis())
            }
        } else {
            presenter.loadDaysAround(System.currentTimeMillis())
        }

        // The overlay is anchored to the actions menu button, so it must be built after the menu
        // items are added.
        if (EpgDatePickerIntroductoryOverlay.shouldShow(requireStrictContext())) {
            activity?.let {
                introOverlay = EpgDatePickerIntroductoryOverlay(it, binding.actionsMenu.getMenuButton())
            }
            introOverlay?.setDismissListener {
                introOverlay = null
            }
        }
    }

    /**
     * When the fragment is added, the show call is handed to the host activity as a pending
     * action. If the host is not a CastBaseActivity, nothing is scheduled. When not added, only
     * pendingOverlay is set.
     */
    private fun showIntroOverlay() {
        if (isAdded) {
            (activity as? CastBaseActivity)?.setPendingAction {
                introOverlay?.show()
            }
        } else {
            pendingOverlay = true
        }
    }

    /**
     * The title is the channel name followed by the localized not-entitled title. The positive
     * button has no listener, so it only closes the dialog.
     */
    private fun showNotEntitledDialog(channel: ViewableInterface.Channel) {
        dialog?.dismiss()

        dialog = AlertDialog.Builder(context)
                .setTitle("${channel.title} ${getFragmentString(StringIds.epg_not_entitled_dialog_title)}")
                .setMessage(getFragmentString(StringIds.epg_not_entitled_dialog_message))
                .setPositiveButton(getFragmentString(StringIds.epg_not_entitled_dialog_button_text), null)
                .show()
    }

    /**
     * Closes the menu and removes the intro overlay before subscriptions are dropped, so nothing
     * is left floating over a paused screen.
     */
    override fun onPause() {
        binding.actionsMenu.collapse()
        introOverlay?.remove()
        // Subscriptions are dropped on pause and created again in onResume.
        presenter.unsubscribe()
        subscriptionsPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (subscriptionsPaused) {
            subscriptionsPaused = false
            presenter.createSubscriptions()
        }
    }

    /**
     * A fragment that becomes visible with an overlay still pending schedules it now. Leaving full
     * screen applies only when hosted by BottomNavigationActivity.
     */
    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        super.setMenuVisibility(isVisibleToUser)
        if (pendingOverlay) {
            (activity as? CastBaseActivity)?.setPendingAction {
                introOverlay?.show()
            }
        }
        if (context is BottomNavigationActivity) {
            (requireContext() as BottomNavigationActivity).setFullScreen(false)
        }
    }

    /**
     * Leaves full screen only when the selected tab's name matches the shared tab title.
     */
    override fun onTabSelected(name: String) {
        Log.d("LongView", "onTabSelected: $name")
        if (name == currentTabName && context is BottomNavigationActivity) {
            (requireContext() as BottomNavigationActivity).setFullScreen(false)
        }
    }

    /**
     * State is saved only during a configuration change. The scroll keys are written only when the
     * grid's time is positive, so on restore both keys are either present or absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        activity?.let {
            if (it.isChangingConfigurations) {
                presenter.saveState(outState)
                if (binding.epg.getTimeFromCurrentPosition() > 0L) {
                    outState.putLong("args_epg_time", binding.epg.getTimeFromCurrentPosition())
                    outState.putInt("args_epg_y_position", binding.epg.getScrollY())
                }
            }
        }
    }

    /**
     * The order matters. showLoading clears errorShown before showError may set it again, so a day
     * that failed still ends up showing the retry message.
     */
    private fun setEpgTime(timestampSeconds: Long) {
        presenter.refreshEpgForDate(TimeUnit.SECONDS.toMillis(timestampSeconds))
        showLoading()
        showError()
    }

    /**
     * An upper bound time of 0 means neither edge of the grid needs loading. In that case the
     * overlay hides unless an error is showing. Otherwise the message names the day of the edge
     * that still needs loading.
     */
    private fun showLoading() {
        val upperBoundTime = getUpperBoundTime()
        if (upperBoundTime != 0L) {
            loadingVisible = true
            // The loading message takes the place of an error message (a retried day loads again).
            errorShown = false

            val time = String.format(
                getFragmentString(StringIds.epg_loading_toast_message),
                LocaleProvider.formatDayMonth(upperBoundTime)
            )
            setLoadingMessage(time)

            binding.progressBar.visibility = View.VISIBLE
            binding.primaryText.visibility = View.GONE
        } else {
            loadingVisible = false
            if (!errorShown) {
                hideLoadingOverlay()
            }
        }
    }

    /**
     * A lower bound time of −1 means neither edge has failed. Otherwise the retry tap is bound to
     * the failed edge's time in milliseconds.
     */
    private fun showError() {
        val lowerBoundTime = getLowerBoundTime()
        if (lowerBoundTime != -1L) {
            errorShown = true
            setLoadingMessage(getFragmentString(StringIds.error_message_general))

            binding.progressBar.visibility = View.GONE
            binding.primaryText.visibility = View.VISIBLE
            binding.primaryText.setOnClickListener { onRetryClicked(lowerBoundTime, it) }
        } else {
            if (!loadingVisible) {
                hideLoadingOverlay()
            }
        }
    }

    /**
     * Asks the presenter to reload the failed day and fades the overlay. showLoading then shows
     * the loading message again if an edge still needs loading.
     */
    private fun onRetryClicked(time: Long, view: View) {
        EpgTracker.INSTANCE.retryWithId(time)
        presenter.reloadEpgForDate(time)
        hideLoadingOverlay()
        showLoading()
    }

    /**
     * Fades to alpha 0 without changing visibility. setLoadingMessage's start action makes the
     * view visible again when it fades back in.
     */
    private fun hideLoadingOverlay() {
        binding.listLayout.animate().alpha(0f)
                .setDuration(250)
                .start()
    }

    private fun setLoadingMessage(text: String) {
        binding.listLayout.animate().alpha(1f)
                .setDuration(250)
                .withStartAction {
                    binding.listLayout.visibility = View.VISIBLE
                }
                .start()

        binding.secondaryText.text = text
    }

    /**
     * The grid reports its bounds in seconds, and the presenter's checks take milliseconds. For
     * example, 86400 s becomes 86400000 ms.
     */
    private fun getLowerBoundaryMillis(): Long {
        return TimeUnit.SECONDS.toMillis(binding.epg.getTimeLowerBoundary())
    }

    private fun getUpperBoundaryMillis(): Long {
        return TimeUnit.SECONDS.toMillis(binding.epg.getTimeUpperBoundary())
    }

    /**
     * The lower edge is preferred, then the upper edge, then 0. For example, a loaded lower edge
     * and an unloaded upper edge return the upper edge's milliseconds.
     */
    private fun getUpperBoundTime(): Long {
        var checkTime = getLowerBoundaryMillis()
        val upperBoundaryMillis = getUpperBoundaryMillis()

        if (!presenter.needsLoading(checkTime)) {
            if (presenter.needsLoading(upperBoundaryMillis)) {
                checkTime = upperBoundaryMillis
            } else {
                checkTime = 0L
            }
        }

        return checkTime
    }

    /**
     * Same order as getUpperBoundTime but using failed dates, with −1 meaning neither edge has
     * failed.
     */
    private fun getLowerBoundTime(): Long {
        var checkTime = getLowerBoundaryMillis()
        val upperBoundaryMillis = getUpperBoundaryMillis()

        if (!presenter.isDateFailed(checkTime)) {
            if (presenter.isDateFailed(upperBoundaryMillis)) {
                checkTime = upperBoundaryMillis
            } else {
                checkTime = -1L
            }
        }

        return checkTime
    }

    /**
     * Casts through the activity when PiP is supported or a cast session is connected. Otherwise
     * the viewable is mapped to metadata and the player starts. If mapping returns null, nothing
     * opens.
     */
    private fun openViewableOrCast(viewable: ViewableInterface, playerProperties: PlayerProperties) {
        if ((activity as CastBaseActivity).isPipSupported || SharedPreferencesHelper.isCastConnected(requireContext())) {
            (activity as CastBaseActivity).castViewable(viewable, playerProperties)
        } else {
            val metadata = DetailsMapper.mapViewable(requireContext(), viewable)
            metadata?.let {
                AppContextKt.startPlayer(requireStrictContext(), it.viewableId, playerProperties, viewable.typeName)
            }
        }
    }

    /**
     * Opens the details screen by the viewable's id. The only call here passes no broadcast or
     * item id, so both stay null.
     */
    private fun openViewableView(viewable: ViewableInterface, broadcastId: String? = null, epgItemId: String? = null) {
        startActivity(ViewableViewActivity.createIntent(requireStrictContext(), viewable.bradatraId, broadcastId, epgItemId))
    }
}
