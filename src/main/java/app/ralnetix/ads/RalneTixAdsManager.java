/*
 * Maintains one shared ad timeline for playback and, on each playhead second, reports ad or
 * content progress to a Koin-provided NielsenSdkManager and sends beacon requests for due tracking
 * events. initTracking must run first: it stores the CompositeSubscription that every request
 * joins and requests the session that enables tracking. fetchTrackingStatus rebuilds the ad,
 * preroll and postroll lists through AvailTrackingResponseHandler, while fetchAdsTracking appends
 * newer ads through AdsTrackingResponseHandler. indexPeriods records the DASH periods and the
 * duration that the skip and postroll rules read. updatePlayheadAds matches ads in stream seconds,
 * while updateAdsForProgramTime shifts every ad time by programStartTime.
 */
package app.ralnetix.ads;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Period;

import com.bradatra.api.service.ralnetix.RalneTixService;
import com.bradatra.api.service.ralnetix.model.Ad;
import com.bradatra.api.service.ralnetix.model.RalneTixParamsQuery;
import com.bradatra.api.service.ralnetix.model.TrackingEvent;
import com.bradatra.api.service.preflight.model.RalneTix;
import com.bradatra.api.service.preflight.model.RalneTixParams;
import com.bradatra.api.service.preflight.model.PreFlightResponse;

import app.extensions.SubscriptionExtensions;
import app.extensions2.LogExtensionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import network.NetworkChecker;

import nielsen.NielsenSdkManager;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.services.ServiceLocator;

/**
 * Singleton that tracks client-side RalneTix ads against the playhead and reports them to
 * Nielsen. All state is static, so every player shares one ad timeline and initTracking resets it.
 */
public final class RalneTixAdsManager implements KoinComponent {
    /**
     * Stream length in whole seconds, set by indexPeriods and read by the postroll scan; it is
     * null until a manifest has been indexed.
     */
    public static Integer durationSeconds;
    /**
     * The second at which updatePlayheadAds stops ad tracking, set to the start of the earliest
     * postroll; it stays null while no postroll has been found.
     */
    public static Integer nielsenStopSecond;
    /**
     * Records that stopAdTracking already ran past the stop second; it is cleared when the
     * playhead moves back before that second.
     */
    public static boolean nielsenStopped;
    // Seconds by which the playhead is shifted against the ad timeline
    public static int offsetInSeconds;
    // Ads whose duration has already been added to offsetInSeconds
    private static final HashSet countedAds = new HashSet<>();
    /**
     * Owner of every request subscription. The request methods throw
     * UninitializedPropertyAccessException while it is null, so initTracking must run before them.
     */
    public static CompositeSubscription compositeSubscription;
    /**
     * Absolute tracking URL built by InitTrackingCallback; both polling methods do nothing while
     * it is null.
     */
    public static String trackingUrl;
    /**
     * Program start in milliseconds; it is rounded to whole seconds wherever it shifts ad and
     * event times.
     */
    public static Long programStartTime;
    /**
     * Set by InitTrackingCallback. The polling methods, both playhead methods and trackEvent all
     * return early while it is false.
     */
    public static boolean trackingEnabled;
    /**
     * The unplayed rest of the first preroll, recomputed while that preroll plays and subtracted
     * when an ad is counted into offsetInSeconds.
     */
    public static int adTimeRemaining;
    public static final RalneTixAdsManager INSTANCE = new RalneTixAdsManager();
    /**
     * Cursor from the last append poll; when it is empty, the next poll is sent without it.
     */
    public static String nextToken = "";
    /**
     * Accumulates across responses and is cleared only by initTracking; the handlers add only
     * events that are not already present.
     */
    public static List trackingEvents = new ArrayList<>();
    /**
     * The response handlers store the ads here; the playhead methods always act on the first
     * matching ad in list order.
     */
    public static List ads = new ArrayList<>();
    /**
     * Starts at 1 and grows with each ended ad. isAdInCurrentPeriod compares it with a period
     * group's size, and updateAdsForProgramTime reports it as the ad position.
     */
    public static int adIndex = 1;
    /**
     * Resolved from the Koin root scope on first use rather than when the class loads.
     */
    public static final Lazy nielsenSdkLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
            () -> INSTANCE.getKoin().getScopeRegistry().getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(NielsenSdkManager.class), null, null));
    /**
     * Each distinct period of the last indexed manifest, used only to skip duplicates while
     * indexing.
     */
    public static final ArrayList periods = new ArrayList<>();
    /**
     * Periods without event streams, grouped under the part of their id before the first '_'.
     */
    public static final HashMap adsByPeriodId = new HashMap<>();
    /**
     * Periods that carry event streams; their rounded start seconds drive hasActivePeriodAt and
     * shouldSkipAd.
     */
    public static final ArrayList eventStreamPeriods = new ArrayList<>();
    /**
     * Used to label an ad as preroll or postroll for the SDK, with preroll checked first.
     */
    public static List prerollAds = new ArrayList<>();
    public static List postrollAds = new ArrayList<>();
    /**
     * Event types that trackEvent accepts from player actions; the timed types such as quartiles
     * are sent by the playhead methods instead.
     */
    public static final ArrayList supportedEventTypes = CollectionsKt.arrayListOf(new AdEventType[]{AdEventType.RESUME,
            AdEventType.PAUSE, AdEventType.ERROR, AdEventType.REWIND, AdEventType.MUTE, AdEventType.UNMUTE,
            AdEventType.COLLAPSE, AdEventType.EXITFULLSCREEN, AdEventType.EXPAND, AdEventType.FULLSCREEN,
            AdEventType.CLOSE});

    private RalneTixAdsManager() {
    }

    /**
     * Forwarders used by the Rx lambdas below; each one passes the emitted value on to the given
     * function.
     */
    public static final void initTrackingOnResponse(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * When the session request fails, the caller still receives the unmodified playlist and
     * trackingEnabled stays false.
     */
    public static final void initTrackingOnError(Function1 onSuccessCallback, String playlist, Throwable th) {
        Log.d("RalneTix", "RalneTix service failed " + th + ".stackTrace");
        Intrinsics.checkNotNull(playlist);
        onSuccessCallback.invoke(playlist);
    }

    public static final void sendBeaconsOnResponse(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * A failed beacon is only logged and is not retried.
     */
    public static final void sendBeaconsOnError(Throwable th) {
        Log.d("RalneTix", " failed");
    }

    public static final void fetchAdsTrackingOnResponse(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void fetchTrackingStatusOnResponse(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Static bridges used by the response handlers; they delegate to the instance methods that
     * round ad times.
     */
    public static final int adEndSecondsOf(RalneTixAdsManager manager, Ad ad) {
        return manager.getAdEndSeconds(ad);
    }

    public static final List getAds() {
        return ads;
    }

    public static final List getPostrollAds() {
        return postrollAds;
    }

    public static final List getPrerollAds() {
        return prerollAds;
    }

    public static final Integer getDurationSeconds() {
        return durationSeconds;
    }

    public static final List getTrackingEvents() {
        return trackingEvents;
    }

    public static final void setAds(List list) {
        ads = list;
    }

    public static final void setNextToken(String str) {
        nextToken = str;
    }

    public static final void setNielsenStopSecond(Integer num) {
        nielsenStopSecond = num;
    }

    public static final void setTrackingEnabled(boolean z) {
        trackingEnabled = z;
    }

    public static final void setTrackingUrl(String str) {
        trackingUrl = str;
    }

    public static final int adStartSecondsOf(RalneTixAdsManager manager, Ad ad) {
        return manager.getAdStartSeconds(ad);
    }

    public final NielsenSdkManager getNielsenSdk() {
        return (NielsenSdkManager) nielsenSdkLazy.getValue();
    }

    /**
     * Resets ads, tracking events and the token, then either passes the playlist straight on or
     * asks RalneTix for a session. Tracking is enabled only once InitTrackingCallback receives
     * the session response. Prerolls and postrolls are not cleared here.
     */
    public final void initTracking(PreFlightResponse preFlightResponse, CompositeSubscription subscription,
            Function1 onSuccessCallback) {
        ads.clear();
        adIndex = 1;
        offsetInSeconds = 0;
        adTimeRemaining = 0;
        nielsenStopped = false;
        // countedAds has to be cleared together with offsetInSeconds, or ads counted in an earlier
        // playback would never add to the new offset.
        countedAds.clear();
        trackingEvents.clear();
        // Stored before any request is made, so session, poll and beacon subscriptions all join
        // the caller's composite.
        compositeSubscription = subscription;
        nextToken = "";
        trackingEnabled = false;
        String playlist = preFlightResponse.getPlaylist();
        RalneTix ralneTix = preFlightResponse.getRalneTix();
        // Without a RalneTix block the playlist is handed on unchanged and tracking stays
        // disabled.
        if (ralneTix == null) {
            Log.d("RalneTix", "Channel are not be set as Media Tailor tracking " + playlist);
            Intrinsics.checkNotNull(playlist);
            onSuccessCallback.invoke(playlist);
        } else {
            Intrinsics.checkNotNull(playlist);
            // Splitting on '/' gives InitTrackingCallback the scheme at index 0 and the host at
            // index 2; limit 0 means the text is split without limit.
            List list = StringsKt.split(playlist, new String[]{"/"}, false, 0);
            Log.d("RalneTix", "media tailor url: " + playlist);
            CompositeSubscription subscriptions = compositeSubscription;
            if (subscriptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeSubscription");
                subscriptions = null;
            }
            RalneTixService ralneTixService = ServiceLocator.getInstance().getRalneTixService();
            String url = ralneTix.url;
            RalneTixParams params = ralneTix.getParams();
            // The request runs on the io scheduler and its callbacks on the main thread, so the
            // response updates shared state on the main thread.
            Observable observable = ralneTixService.postClientSideReport(url,
                    new RalneTixParamsQuery(params)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Function1 onResponse = new InitTrackingCallback(list, onSuccessCallback);
            Subscription subscribe = observable.subscribe(response -> initTrackingOnResponse(onResponse, response),
                    error -> initTrackingOnError(onSuccessCallback, playlist, (Throwable) error));
            SubscriptionExtensions.addSubscription(subscriptions, subscribe);
        }
    }

    /**
     * Returns true when adIndex equals the number of periods grouped under this ad's id prefix.
     * Example: with ad id p3_2 the prefix is p3; if two periods sit under p3 and adIndex is 2, the
     * result is true. Any exception yields false.
     */
    public final boolean isAdInCurrentPeriod(Ad ad) {
        boolean inCurrentPeriod = false;
        try {
            List parts = StringsKt.split(ad.getAdId(), new String[]{"_"}, false, 0);
            int currentIndex = adIndex;
            String periodId = (String) parts.get(0);
            List periodAds = (List) adsByPeriodId.get(periodId);
            if (currentIndex == LogExtensionsKt.orZero(periodAds != null ? Integer.valueOf(periodAds.size()) : null)) {
                inCurrentPeriod = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return inCurrentPeriod;
    }

    /**
     * Sends one request per beacon URL of the event, each added to compositeSubscription; an event
     * with no URLs sends nothing. trackingEnabled is not checked here.
     */
    public final void sendBeacons2(TrackingEvent event) {
        for (String beaconUrl : event.getBeaconUrls()) {
            Log.d("RalneTix", "RalneTix beacon sending eventType" + event.getEventType());
            CompositeSubscription subscriptions = compositeSubscription;
            if (subscriptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeSubscription");
                subscriptions = null;
            }
            Observable observable = ServiceLocator.getInstance().getRalneTixService().sendBeacons(beaconUrl)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1 onSuccess = LogSuccessCallback.INSTANCE;
            Subscription subscribe = observable.subscribe(response -> sendBeaconsOnResponse(onSuccess, response),
                    error -> sendBeaconsOnError((Throwable) error));
            SubscriptionExtensions.addSubscription(subscriptions, subscribe);
        }
    }

    public final void setProgramStartTime(Long l) {
        programStartTime = l;
    }

    /**
     * Clears and rebuilds all three period indexes from the manifest, then stores the duration, so
     * it must run before the postroll scan can work.
     */
    public final void indexPeriods(DashManifest dashManifest) {
        periods.clear();
        eventStreamPeriods.clear();
        adsByPeriodId.clear();
        int periodCount = dashManifest.getPeriodCount();
        int index = 0;
        Iterator iterator = RangesKt.until(0, periodCount).iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Period period = dashManifest.getPeriod(index);
            // contains uses Period equality, so a period equal to one already indexed is skipped
            // entirely.
            if (!periods.contains(period)) {
                periods.add(dashManifest.getPeriod(index));
                Collection eventStreams = (Collection) period.eventStreams;
                // Periods with event streams go only to eventStreamPeriods; the rest are grouped
                // by id prefix, and one without an id is not grouped at all.
                if (eventStreams != null && !eventStreams.isEmpty()) {
                    eventStreamPeriods.add(period);
                } else {
                    String periodId = INSTANCE.getPeriodId(period);
                    if (periodId != null) {
                        List list;
                        if (adsByPeriodId.get(periodId) == null) {
                            adsByPeriodId.put(periodId, new ArrayList<>());
                            list = (List) adsByPeriodId.get(periodId);
                            if (list != null) {
                                list.add(period);
                            }
                        } else {
                            list = (List) adsByPeriodId.get(periodId);
                            if (list != null) {
                                list.add(period);
                            }
                        }
                    }
                }
            }
            index = nextIndex;
        }
        // Example: a durationMs of 1,799,600 gives 1799.6, which rounds to 1800.
        durationSeconds = MathKt.roundToInt(dashManifest.durationMs / 1000.0);
    }

    /**
     * The ad start is truncated toward zero and the program start rounded to seconds. Example:
     * 30.9 s and 5,000,600 ms give 30 + 5001 = 5031.
     */
    public final int getAdStartSecondsWithOffset(Ad ad, long j) {
        return new BigDecimal(ad.getStartTimeInSeconds()).intValue() + MathKt.roundToInt(j / 1000.0);
    }

    /**
     * Rounds to the nearest second; updatePlayheadAds reacts to an ad start only when the playhead
     * equals this value exactly.
     */
    public final int getAdStartSeconds(Ad ad) {
        return MathKt.roundToInt(ad.getStartTimeInSeconds());
    }

    /**
     * Polls the tracking URL, passing the last nextToken so only newer avails come back; the new
     * ads are appended to the existing list. Errors are only logged.
     */
    public final void fetchAdsTracking() {
        if (!trackingEnabled) {
            return;
        }
        String url = trackingUrl;
        if (url != null) {
            CharSequence token = nextToken;
            // A null or empty token sends the request without the nextToken parameter, which is
            // the state initTracking leaves.
            if (token != null && token.length() != 0) {
                url = url + "?aws.nextToken=" + nextToken;
            }
            CompositeSubscription subscriptions = compositeSubscription;
            if (subscriptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeSubscription");
                subscriptions = null;
            }
            Observable observable = ServiceLocator.getInstance().getRalneTixService().getTrackingResponse(url)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1 handler = AdsTrackingResponseHandler.INSTANCE;
            Subscription subscribe = observable.subscribe(response -> fetchAdsTrackingOnResponse(handler, response),
                    error -> Log.d("RalneTix", "tracking request failed " + error));
            SubscriptionExtensions.addSubscription(subscriptions, subscribe);
        }
    }

    /**
     * Requests the tracking URL without nextToken and passes the response to
     * AvailTrackingResponseHandler, which replaces the ad list. Errors are only logged.
     */
    public final void fetchTrackingStatus() {
        if (!trackingEnabled) {
            return;
        }
        String url = trackingUrl;
        if (url != null) {
            CompositeSubscription subscriptions = compositeSubscription;
            if (subscriptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeSubscription");
                subscriptions = null;
            }
            Observable observable = ServiceLocator.getInstance().getRalneTixService().getTrackingResponse(url)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1 handler = AvailTrackingResponseHandler.INSTANCE;
            Subscription subscribe = observable.subscribe(response -> fetchTrackingStatusOnResponse(handler, response),
                    error -> Log.d("RalneTix", "tracking status request failed " + error));
            SubscriptionExtensions.addSubscription(subscriptions, subscribe);
        }
    }

    /**
     * Returns true when some event-stream period starts, rounded to seconds, exactly at the given
     * second.
     */
    public final boolean hasActivePeriodAt(int seconds, Ad ad) {
        Iterator iterator = eventStreamPeriods.iterator();
        while (true) {
            Object period;
            if (iterator.hasNext()) {
                period = iterator.next();
                if (MathKt.roundToInt(((Period) period).startMs / 1000.0) != seconds) {
                    continue;
                }
            } else {
                period = null;
            }
            return period != null;
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Runs once per playhead second in stream time. It counts passed ads into offsetInSeconds,
     * handles an ad ending or starting now and stops ad tracking at nielsenStopSecond. It then
     * reports either the playing ad's progress or the content playhead shifted by the offset, and
     * fires the timed beacons due now. Nothing runs while tracking is off or NetworkChecker
     * reports no connection.
     */
    public final void updatePlayheadAds(int playhead, Context context, Function1 adsControllerCallback) {
        if (trackingEnabled && NetworkChecker.INSTANCE.isConnected(context)) {
            for (Ad ad : (List<Ad>) ads) {
                // An ad is counted only once it has fully passed, so an ad ending at 30 is counted
                // at playhead 31. Example: with adTimeRemaining 0, a passed ad of 15.4 s adds 15,
                // so a content playhead of 100 is reported as 85.
                if (getAdEndSeconds(ad) < playhead && countedAds.add(ad)) {
                    // Each passed ad adds to the offset only once per playback.
                    offsetInSeconds = offsetInSeconds + MathKt.roundToInt(ad.getDurationInSeconds()) - adTimeRemaining;
                }
            }
            Unit unit = null;
            Iterator endIterator = ((Iterable) ads).iterator();
            Object endFound;
            Ad endCandidate;
            // Finds the first ad whose rounded end equals this second; a playhead that jumps over
            // that second never matches.
            do {
                if (!endIterator.hasNext()) {
                    endFound = null;
                    break;
                }
                endFound = endIterator.next();
                endCandidate = (Ad) endFound;
            } while (playhead != INSTANCE.getAdEndSeconds(endCandidate));
            Ad endingAd = (Ad) endFound;
            if (endingAd != null) {
                Log.d("RalneTix", " ad end :  " + endingAd.getAdTitle());
                // adIndex advances only for ends that shouldSkipAd does not report.
                if (!INSTANCE.shouldSkipAd(playhead, endingAd)) {
                    adIndex++;
                } else {
                    Log.d("NielsenSdkManager", "no stop for truncated ads");
                }
            }
            Integer stopSecond = nielsenStopSecond;
            if (stopSecond != null) {
                int stopAt = stopSecond.intValue();
                // && binds tighter than ||, so stopAdTracking is called on every update that lands
                // exactly on stopAt but only once for later seconds; moving back before stopAt
                // re-arms it.
                if (playhead == stopAt || playhead > stopAt && !nielsenStopped) {
                    INSTANCE.getNielsenSdk().stopAdTracking("");
                    nielsenStopped = true;
                } else if (playhead < stopAt && nielsenStopped) {
                    nielsenStopped = false;
                }
            }
            Iterator startIterator = ((Iterable) ads).iterator();
            Object startFound;
            Ad startCandidate;
            do {
                if (!startIterator.hasNext()) {
                    startFound = null;
                    break;
                }
                startFound = startIterator.next();
                startCandidate = (Ad) startFound;
            } while (playhead != INSTANCE.getAdStartSeconds(startCandidate));
            Ad startingAd = (Ad) startFound;
            String adType = "ad";
            if (startingAd != null) {
                Log.d("RalneTix", " ad start :  " + startingAd.getAdTitle());
                // The position is the ad's one-based index in the list, and the type is looked up
                // in the preroll list before the postroll list.
                INSTANCE.getNielsenSdk().startAdTracking(startingAd, String.valueOf(ads.indexOf(startingAd) + 1),
                        prerollAds.contains(startingAd) ? "preroll" : postrollAds.contains(startingAd) ? "postroll" : "ad");
            }
            Iterator playingIterator = ((Iterable) ads).iterator();
            Object playingFound;
            Ad playingCandidate;
            int candidateStart;
            // The playing ad is the first whose rounded start is at or before the playhead and
            // whose end is after it. Example: an ad from 60 to 75 matches playheads 60 through 74.
            do {
                if (!playingIterator.hasNext()) {
                    playingFound = null;
                    break;
                }
                playingFound = playingIterator.next();
                playingCandidate = (Ad) playingFound;
                candidateStart = INSTANCE.getAdStartSeconds(playingCandidate);
            } while (playhead >= INSTANCE.getAdEndSeconds(playingCandidate) || candidateStart > playhead);
            Ad playingAd = (Ad) playingFound;
            if (playingAd != null) {
                Log.d("RalneTix", "ads is playing");
                // When an event-stream period starts on this second, the content playhead is
                // reported instead of ad progress. The method then returns before the controller
                // callback and the beacons.
                if (INSTANCE.hasActivePeriodAt(playhead, playingAd)) {
                    INSTANCE.getNielsenSdk().logStatus("adTrackingBySecond: Playing");
                    int shifted = playhead - offsetInSeconds;
                    // A negative shifted value falls back to the unshifted playhead.
                    INSTANCE.getNielsenSdk().updateContentPlayhead(shifted >= 0 ? playhead - offsetInSeconds : playhead);
                    return;
                }
                // Same early return for ads that shouldSkipAd reports, so adsControllerCallback is
                // not called and this second's beacons are not sent.
                if (INSTANCE.shouldSkipAd(playhead, playingAd)) {
                    int shifted = playhead - offsetInSeconds;
                    INSTANCE.getNielsenSdk().updateContentPlayhead(shifted >= 0 ? playhead - offsetInSeconds : playhead);
                    return;
                }
                NielsenSdkManager nielsenSdk = INSTANCE.getNielsenSdk();
                // Seconds into the ad; for example, playhead 68 in an ad starting at 60 gives 8.
                int secondsIntoAd = playhead - INSTANCE.getAdStartSeconds(playingAd);
                String position = String.valueOf(ads.indexOf(playingAd) + 1);
                if (prerollAds.contains(playingAd)) {
                    adType = "preroll";
                } else if (postrollAds.contains(playingAd)) {
                    adType = "postroll";
                }
                nielsenSdk.updateAdPlayhead(playingAd, secondsIntoAd, position, adType);
                // While the first preroll plays, offsetInSeconds is reset each second to how far
                // into it playback is, and adTimeRemaining to the rest of its rounded duration.
                if (!((Collection) prerollAds).isEmpty() && Intrinsics.areEqual(CollectionsKt.first(prerollAds), playingAd)) {
                    offsetInSeconds = playhead - INSTANCE.getAdStartSeconds(playingAd);
                    adTimeRemaining = MathKt.roundToInt(playingAd.getDurationInSeconds()) - offsetInSeconds;
                }
                // TRUE tells the caller an ad is playing; FALSE is sent below when no ad matched.
                adsControllerCallback.invoke(Boolean.TRUE);
                unit = Unit.INSTANCE;
            }
            // unit is still null only when no playing ad was found.
            if (unit == null) {
                if (playhead - offsetInSeconds >= 0) {
                    getNielsenSdk().updateContentPlayhead(playhead - offsetInSeconds);
                } else {
                    getNielsenSdk().updateContentPlayhead(playhead);
                }
                adsControllerCallback.invoke(Boolean.FALSE);
            }
            ArrayList dueEvents = new ArrayList<>();
            // Events whose rounded start equals this second are due; only the timed types listed
            // below are sent here.
            for (Object element : (Iterable) trackingEvents) {
                if (playhead == MathKt.roundToInt(((TrackingEvent) element).getStartTimeInSeconds())) {
                    dueEvents.add(element);
                }
            }
            for (TrackingEvent event : (ArrayList<TrackingEvent>) dueEvents) {
                String eventType = event.getEventType();
                if (Intrinsics.areEqual(eventType, AdEventType.START.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.IMPRESSION.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.CREATIVEVIEW.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.FIRSTQUARTILE.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.MIDPOINT.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.THIRDQUARTILE.getValue())
                        || Intrinsics.areEqual(eventType, AdEventType.COMPLETE.getValue())) {
                    INSTANCE.sendBeacons2(event);
                }
            }
        }
    }

    /**
     * Program-time version of updatePlayheadAds: ad and event times are shifted by
     * programStartTime in seconds, and nothing happens until that value is set. It has no offset,
     * skip or stop-second handling, and it reports adIndex as the position, the playhead itself as
     * ad progress and the playhead unchanged as content.
     */
    public final void updateAdsForProgramTime(int playhead, Context context, Function1 adsControllerCallback) {
        if (trackingEnabled && NetworkChecker.INSTANCE.isConnected(context)) {
            Long startTime = programStartTime;
            if (startTime != null) {
                long programStartInRalneTixTime = startTime.longValue();
                Unit unit = null;
                Iterator endIterator = ((Iterable) ads).iterator();
                Object endFound;
                Ad endCandidate;
                do {
                    if (!endIterator.hasNext()) {
                        endFound = null;
                        break;
                    }
                    endFound = endIterator.next();
                    endCandidate = (Ad) endFound;
                } while (playhead != INSTANCE.getAdEndSecondsWithOffset(endCandidate, programStartInRalneTixTime));
                Ad endingAd = (Ad) endFound;
                if (endingAd != null) {
                    Log.d("RalneTix", " ad end :  " + endingAd.getAdTitle());
                    // adIndex advances on every matched end here, with no shouldSkipAd check.
                    adIndex++;
                }
                Iterator startIterator = ((Iterable) ads).iterator();
                Object startFound;
                Ad startCandidate;
                do {
                    if (!startIterator.hasNext()) {
                        startFound = null;
                        break;
                    }
                    startFound = startIterator.next();
                    startCandidate = (Ad) startFound;
                } while (playhead != INSTANCE.getAdStartSecondsWithOffset(startCandidate, programStartInRalneTixTime));
                Ad startingAd = (Ad) startFound;
                String adType = "ad";
                if (startingAd != null) {
                    Log.d("RalneTix", " ad start :  " + startingAd.getAdTitle());
                    // The position sent here is adIndex, not the ad's index in the list.
                    INSTANCE.getNielsenSdk().startAdTracking(startingAd, String.valueOf(adIndex),
                            prerollAds.contains(startingAd) ? "preroll" : postrollAds.contains(startingAd) ? "postroll" : "ad");
                }
                Iterator playingIterator = ((Iterable) ads).iterator();
                Object playingFound;
                Ad playingCandidate;
                int candidateStart;
                do {
                    if (!playingIterator.hasNext()) {
                        playingFound = null;
                        break;
                    }
                    playingFound = playingIterator.next();
                    playingCandidate = (Ad) playingFound;
                    candidateStart = INSTANCE.getAdStartSecondsWithOffset(playingCandidate, programStartInRalneTixTime);
                } while (playhead >= INSTANCE.getAdEndSecondsWithOffset(playingCandidate, programStartInRalneTixTime)
                        || candidateStart > playhead);
                Ad playingAd = (Ad) playingFound;
                if (playingAd != null) {
                    Log.d("RalneTix", "ads is playing");
                    NielsenSdkManager nielsenSdk = INSTANCE.getNielsenSdk();
                    String position = String.valueOf(adIndex);
                    if (prerollAds.contains(playingAd)) {
                        adType = "preroll";
                    } else if (postrollAds.contains(playingAd)) {
                        adType = "postroll";
                    }
                    nielsenSdk.updateAdPlayhead(playingAd, playhead, position, adType);
                    adsControllerCallback.invoke(Boolean.TRUE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    INSTANCE.getNielsenSdk().updateContentPlayhead(playhead);
                    adsControllerCallback.invoke(Boolean.FALSE);
                }
                ArrayList dueEvents = new ArrayList<>();
                for (Object element : (Iterable) trackingEvents) {
                    TrackingEvent event = (TrackingEvent) element;
                    // The event start is truncated and the program start rounded, the same way
                    // getAdStartSecondsWithOffset shifts ads.
                    if (playhead == new BigDecimal(event.getStartTimeInSeconds()).intValue()
                            + MathKt.roundToInt(programStartInRalneTixTime / 1000.0)) {
                        dueEvents.add(element);
                    }
                }
                for (TrackingEvent event : (ArrayList<TrackingEvent>) dueEvents) {
                    String eventType = event.getEventType();
                    if (Intrinsics.areEqual(eventType, AdEventType.START.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.IMPRESSION.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.CREATIVEVIEW.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.FIRSTQUARTILE.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.MIDPOINT.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.THIRDQUARTILE.getValue())
                            || Intrinsics.areEqual(eventType, AdEventType.COMPLETE.getValue())) {
                        INSTANCE.sendBeacons2(event);
                    }
                }
            }
        }
    }

    /**
     * Sends beacons for the first stored event of the given type whose window, from its rounded
     * start to that start plus its rounded duration inclusive, contains seconds. Types outside
     * supportedEventTypes never match. Example: an event at 40 s lasting 2 s matches seconds 40
     * through 42.
     */
    public final void trackEvent(int seconds, AdEventType eventType) {
        if (!trackingEnabled) {
            return;
        }
        Iterator iterator = ((Iterable) trackingEvents).iterator();
        Object found;
        TrackingEvent candidate;
        int start;
        int duration;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            candidate = (TrackingEvent) found;
            start = MathKt.roundToInt(candidate.getStartTimeInSeconds());
            duration = MathKt.roundToInt(candidate.getDurationInSeconds());
        } while (start > seconds || seconds > start + duration || !supportedEventTypes.contains(eventType)
                || !Intrinsics.areEqual(candidate.getEventType(), eventType.getValue()));
        TrackingEvent event = (TrackingEvent) found;
        if (event != null) {
            INSTANCE.sendBeacons2(event);
        }
    }

    /**
     * Returns true only when isAdInCurrentPeriod holds and some event-stream period starts,
     * rounded, strictly before seconds while seconds is not past the ad's end. Example: with a
     * period at 120 and an ad ending at 135, seconds 121 through 135 qualify.
     */
    public final boolean shouldSkipAd(int seconds, Ad ad) {
        if (isAdInCurrentPeriod(ad)) {
            Iterator iterator = eventStreamPeriods.iterator();
            while (true) {
                Object period;
                if (iterator.hasNext()) {
                    period = iterator.next();
                    if (MathKt.roundToInt(((Period) period).startMs / 1000.0) >= seconds || seconds > INSTANCE.getAdEndSeconds(ad)) {
                        continue;
                    }
                } else {
                    period = null;
                }
                if (period != null) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Unlike getAdEndSeconds, the start is truncated and the duration rounded separately. Example:
     * a start of 30.9 and duration of 14.6 give 30 + 15 plus the offset, while getAdEndSeconds
     * rounds 45.5 to 46.
     */
    public final int getAdEndSecondsWithOffset(Ad ad, long j) {
        return new BigDecimal(ad.getStartTimeInSeconds()).intValue() + MathKt.roundToInt(j / 1000.0)
                + MathKt.roundToInt(ad.getDurationInSeconds());
    }

    public final int getAdEndSeconds(Ad ad) {
        return MathKt.roundToInt(ad.getStartTimeInSeconds() + ad.getDurationInSeconds());
    }

    /**
     * Returns the part of the period id before the first '_', or null when the period has no id;
     * for example, ad5_0 gives ad5.
     */
    public final String getPeriodId(Period period) {
        String id = period.id;
        if (id != null) {
            List parts = StringsKt.split(id, new String[]{"_"}, false, 0);
            if (parts != null) {
                return (String) parts.get(0);
            }
        }
        return null;
    }

    public final Long getProgramStartTime() {
        return programStartTime;
    }
}
