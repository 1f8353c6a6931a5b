/*
 * Keeps a polled tracking response's new ads, together with their tracking events, in the shared
 * lists of RalneTixAdsManager. It first stores the response's next token so the following poll
 * asks only for newer data. It then flattens the ads of every avail that has any and drops ads
 * already known. Next it stores those ads' distinct tracking events that are not yet stored, sorts
 * the new ads by start time and appends them. The ad list is never replaced here, and the preroll
 * and postroll lists are not touched.
 */
package app.ralnetix.ads;

import android.util.Log;

import com.bradatra.api.service.ralnetix.model.Ad;
import com.bradatra.api.service.ralnetix.model.AdsTrackingResponse;
import com.bradatra.api.service.ralnetix.model.Avail;
import com.bradatra.api.service.ralnetix.model.TrackingEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class AdsTrackingResponseHandler extends Lambda implements Function1 {
    /**
     * Shared instance that fetchAdsTracking passes as its response callback.
     */
    public static final AdsTrackingResponseHandler INSTANCE = new AdsTrackingResponseHandler();

    public AdsTrackingResponseHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        handleResponse((AdsTrackingResponse) object);
        return Unit.INSTANCE;
    }

    public final void handleResponse(AdsTrackingResponse adsTrackingResponse) {
        // The token is stored even when there are no avails, so an empty poll still moves the
        // cursor; a null token makes fetchAdsTracking poll without one.
        RalneTixAdsManager.setNextToken(adsTrackingResponse.getNextToken());
        // With no avails, the ads and tracking events stay exactly as they were.
        if (!((Collection) adsTrackingResponse.getAvails()).isEmpty()) {
            Iterable<Avail> avails = (Iterable) adsTrackingResponse.getAvails();
            ArrayList availsWithAds = new ArrayList<>();
            for (Avail avail : avails) {
                if (!((Collection) avail.getAds()).isEmpty()) {
                    availsWithAds.add(avail);
                }
            }
            ArrayList availAds = new ArrayList<>();
            Iterator iterator = availsWithAds.iterator();
            while (iterator.hasNext()) {
                CollectionsKt.addAll(availAds, (Iterable) ((Avail) iterator.next()).getAds());
            }
            // Only ads that are not known yet
            ArrayList newAds = new ArrayList<>();
            Iterator adIterator = availAds.iterator();
            while (adIterator.hasNext()) {
                Object element = adIterator.next();
                Ad ad = (Ad) element;
                // contains relies on Ad equality, so an ad seen in an earlier poll is skipped; the
                // same ad twice in this response passes both times and is only collapsed by the
                // distinct call at the end.
                if (!RalneTixAdsManager.getAds().contains(ad)) {
                    newAds.add(element);
                }
            }
            ArrayList newAdEvents = new ArrayList<>();
            Iterator newAdIterator = newAds.iterator();
            while (newAdIterator.hasNext()) {
                // Events are gathered only from new ads, so the events of ads that are already
                // known are not looked at again.
                CollectionsKt.addAll(newAdEvents, (Iterable) ((Ad) newAdIterator.next()).getTrackingEvents());
            }
            // distinct removes repeats within this response, and the contains check below removes
            // events stored by earlier polls.
            Iterable distinctEvents = CollectionsKt.distinct(newAdEvents);
            Collection unseenEvents = new ArrayList<>();
            for (Object element : distinctEvents) {
                TrackingEvent event = (TrackingEvent) element;
                if (!RalneTixAdsManager.getTrackingEvents().contains(event)) {
                    unseenEvents.add(element);
                }
            }
            if (!unseenEvents.isEmpty()) {
                RalneTixAdsManager.getTrackingEvents().addAll(unseenEvents);
            }
            // Only the appended block is sorted, so the combined list stays in start order only
            // when every new ad starts after the existing ones.
            CollectionsKt.sortWith(newAds, (first, second) -> ComparisonsKt.compareValues(
                    ((Ad) first).getStartTimeInSeconds(), ((Ad) second).getStartTimeInSeconds()));
            Long initializedStartTime = RalneTixAdsManager.INSTANCE.getProgramStartTime();
            // The log needs a program start time. For example, a start of 12.4 s truncates to 12
            // and 3,600,400 ms rounds to 3600 s, which logs 3612.
            if (initializedStartTime != null) {
                long startTime = initializedStartTime.longValue();
                for (Ad ad : (ArrayList<Ad>) newAds) {
                    Log.d("RalneTix",
                            "ads with start time"
                            + (new BigDecimal(ad.getStartTimeInSeconds()).intValue() + MathKt.roundToInt(startTime / 1000.0))
                            + "title " + ad.getAdTitle());
                }
            }
            // distinct is applied again because newAds can still hold equal ads taken from
            // different avails of this response.
            RalneTixAdsManager.getAds().addAll((Collection) CollectionsKt.distinct(newAds));
        }
    }
}
