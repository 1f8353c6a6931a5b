/*
 * Turns ad tags into a queue of Ad2 items and feeds them to the controller one at a time.
 * playBreak reads every tag on an io thread. onBreakLoaded then queues the ads that have a media
 * URL, and playNext hands the head of the queue to controller.setDataSource. Each completion,
 * error or skip calls playNext again until the queue is empty, and then finishBreak returns to
 * content. breakActive is the shared guard: while it is true no midroll starts, and once it is
 * false playNext does nothing. All state is touched on the main thread, because results are
 * observed there and the midroll check runs on a main-looper Handler.
 */
package adspresenter

import ads.AdData
import android.os.Handler
import android.os.Looper
import app.ads.Ad2
import app.vast.VastParser
import com.bradatra.android.ads.player.AdsVideoPlayer
import com.bradatra.api.service.ads.model.AdsResponse
import player.AdsEventListener
import player.PlaybackController
import player.PlayerEventListener
import player.VideoPlayer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import vast.AdRequestInfo

/**
 * Plays the ad breaks of one ads plan on the ad player, around the content of [controller].
 * The controller reports content events through the AdsEventListener calls: onAdClicked starts
 * the preroll, onAdFailed tells that content ended and starts the postroll, onAdCompleted that
 * content takes over, which ends a running break; onAdStarted and onAdSkipped (content plays or
 * pauses) need nothing here. Each tag of a break is read as VAST and its ads are played one after another; when the
 * break is over, or an ad cannot be had, the controller goes back to content through release().
 * From the ad overlay it hears a skip (onPause), an opened ad link (onStop) and the end of the
 * player (onPlay). While the player is there, the content's position is looked at every second: at
 * each midroll offset reached the midroll break's ads are played, once.
 */
class AdsPresenterImpl(
    private val adsPlayer: AdsVideoPlayer,
    private val controller: PlaybackController,
    private var adsResponse: AdsResponse,
    adRequestInfo: AdRequestInfo
) : AdsEventListener, PlayerEventListener, VideoPlayer.PlaybackListener {

    private val vastParser = VastParser(adRequestInfo)
    private var subscription: Subscription? = null
    /**
     * The ads of the current break still to play, with their URLs in mediaUrls. Ad2 does not
     * override equals, so the map is keyed by instance.
     */
    private val queue = ArrayList<Ad2>()
    private val mediaUrls = HashMap<Ad2, String>()
    private var breakActive = false
    /**
     * Set before the postroll starts so that a repeated onAdFailed does not play it again;
     * onAdsLoaded clears it for the new plan.
     */
    private var postrollPlayed = false
    private val handler = Handler(Looper.getMainLooper())
    private val midrollCheck = object : Runnable {
        override fun run() {
            playDueMidroll()
            // The check reschedules itself every 1000 ms, and only onPlay removes it.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        controller.addListener(this)
        adsPlayer.setPlaybackListener(this)
        handler.postDelayed(midrollCheck, 1000)
    }

    /** Plays the midroll break once content has reached one of its offsets not yet played. */
    private fun playDueMidroll() {
        val midroll = adsResponse.midroll ?: return
        // startTime is taken as milliseconds and compared in whole seconds. At 65400 ms the value
        // is 65, so offsets 30 and 60 are due but 90 is not.
        val seconds = controller.startTime / 1000
        val due = midroll.offsets.orEmpty().filter { it <= seconds }
        // While a break runs, due offsets are kept and tried again on a later tick.
        if (!breakActive && due.isNotEmpty()) {
            // Removing every due offset at once is what makes each one play once. After a seek
            // past both 30 and 60, only one break plays.
            midroll.offsets = midroll.offsets.orEmpty() - due
            playBreak(midroll.ads)
        }
    }

    override fun onAdsLoaded(adsResponse: AdsResponse) {
        this.adsResponse = adsResponse
        postrollPlayed = false
    }

    override fun onAdClicked() {
        playBreak(adsResponse.preroll)
    }

    override fun onAdFailed() {
        if (!postrollPlayed) {
            postrollPlayed = true
            playBreak(adsResponse.postroll)
        }
    }

    override fun onAdStarted() {
    }

    override fun onAdSkipped() {
    }

    override fun onAdCompleted() {
        subscription?.unsubscribe()
        queue.clear()
        breakActive = false
        adsPlayer.stopPlayback()
    }

    private fun playBreak(tags: List<String>?) {
        // With null or empty tags, control goes back to content at once and nothing is read.
        if (tags.isNullOrEmpty()) {
            controller.release()
            return
        }
        subscription?.unsubscribe()
        // Set before reading starts, so midroll ticks hold off while the VAST is still loading.
        breakActive = true
        // Every tag is read in turn; a tag that fails gives no ads instead of ending the break.
        subscription = rx.Observable.from(tags)
            .concatMap { tag ->
                vastParser.parseAsync(tag).toObservable()
                    .onErrorReturn { emptyList<AdData>() }
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lists -> onBreakLoaded(lists.flatMap { it as List<*> }.filterIsInstance<AdData>()) },
                       { finishBreak() })
    }

    private fun onBreakLoaded(ads: List<AdData>) {
        // Ads lacking a media URL are dropped before numbering, so positions count only playable
        // ones. For example, three parsed ads with one lacking a URL give 1/2 and 2/2.
        val playable = ads.filter { it.mediaFile?.url != null }
        queue.clear()
        mediaUrls.clear()
        playable.forEachIndexed { index, adData ->
            val ad = Ad2(adData.adInfos.firstOrNull()?.title, adData.clickThroughUrl,
                         Ad2.Position(index + 1, playable.size), adData.duration / 1000, adData.skipOffset / 1000)
            // This cannot be null here, because the filter above kept only ads with a media URL.
            mediaUrls[ad] = adData.mediaFile.url
            queue.add(ad)
        }
        playNext()
    }

    private fun playNext() {
        // Keeps a callback that arrives after onAdCompleted or finishBreak from starting another
        // ad.
        if (!breakActive) {
            return
        }
        val ad = queue.removeFirstOrNull()
        if (ad == null) {
            finishBreak()
        } else {
            // getValue always finds the URL, because every queued ad was put into mediaUrls in the
            // same loop.
            controller.setDataSource(mediaUrls.getValue(ad), ad)
        }
    }

    private fun finishBreak() {
        breakActive = false
        adsPlayer.stopPlayback()
        controller.release()
    }

    override fun onCompleted() = playNext()

    /**
     * A failed ad moves on to the next one instead of ending the break.
     */
    override fun onError(error: Int) = playNext()

    override fun onPrepared() {
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackStopped() {
    }

    /** The viewer skipped the ad. */
    override fun onPause() = playNext()

    /** The viewer opened the ad's link: the ad waits. */
    override fun onStop() {
        // The queue and breakActive stay as they are, so the break carries on from this ad.
        if (adsPlayer.isPlaying) {
            adsPlayer.pause()
        }
    }

    /** The player is going away. */
    override fun onPlay() {
        // Removing the check first keeps a pending tick from starting a break after the player has
        // gone.
        handler.removeCallbacks(midrollCheck)
        onAdCompleted()
    }

    override fun onPlayingChanged(playing: Boolean) {
    }

    override fun onSeekStart() {
    }

    override fun onSeekEnd() {
    }
}
