/*
 * Rebuilds the shared ad timeline from a tracking response and classifies its preroll and postroll
 * ads. It collects every ad from the avails that have ads and stores their distinct tracking
 * events that are not yet known. It then sorts the ads by start time and replaces
 * RalneTixAdsManager's ad list with a deduplicated copy. That sorted list is scanned from the
 * front for a gapless block starting at second 0, which become prerolls. It is scanned from the
 * back for a gapless block reaching the stream duration, which become postrolls, and the earliest
 * of those sets the second at which updatePlayheadAds stops ad tracking.
 */
package app.ralnetix.ads;

import android.util.Log;

import com.bradatra.api.service.ralnetix.model.Ad;
import com.bradatra.api.service.ralnetix.model.AdsTrackingResponse;
import com.bradatra.api.service.ralnetix.model.Avail;
import com.bradatra.api.service.ralnetix.model.TrackingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class AvailTrackingResponseHandler extends Lambda implements Function1 {
    /**
     * Shared instance that fetchTrackingStatus passes as its response callback.
     */
    public static final AvailTrackingResponseHandler INSTANCE = new AvailTrackingResponseHandler();

    public AvailTrackingResponseHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        handleResponse((AdsTrackingResponse) object);
        return Unit.INSTANCE;
    }

    public final void handleResponse(AdsTrackingResponse adsTrackingResponse) {
        // With no avails nothing changes, and the existing ad list is kept.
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
            ArrayList adEvents = new ArrayList<>();
            Iterator adIterator = availAds.iterator();
            while (adIterator.hasNext()) {
                CollectionsKt.addAll(adEvents, (Iterable) ((Ad) adIterator.next()).getTrackingEvents());
            }
            // distinct drops repeats inside this response; the contains check drops events already
            // stored by earlier responses.
            Iterable distinctEvents = CollectionsKt.distinct(adEvents);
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
            // Sorting before the list is stored is what lets the preroll and postroll scans below
            // compare neighbours by index.
            CollectionsKt.sortWith(availAds, (first, second) -> ComparisonsKt.compareValues(
                    ((Ad) first).getStartTimeInSeconds(), ((Ad) second).getStartTimeInSeconds()));
            // A fresh list replaces the shared one, so ads missing from this response disappear.
            // distinct keeps the first of any equal ads and preserves the sorted order.
            RalneTixAdsManager.setAds(new ArrayList<>(CollectionsKt.distinct(availAds)));
            int index = 0;
            int pos = 0;
            for (Object next : RalneTixAdsManager.getAds()) {
                int nextPos = pos + 1;
                // Overflow guard for the zero-based position that is logged with each ad.
                if (pos < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Log.d("RalneTix", "ads:" + ((Ad) next).getAdTitle() + " pos:" + pos);
                pos = nextPos;
            }
            RalneTixAdsManager.getAds();
            // Ads starting at second 0 and following each other without a gap are prerolls
            if (!((Collection) RalneTixAdsManager.getAds()).isEmpty()
                    && MathKt.roundToInt(((Ad) CollectionsKt.first(RalneTixAdsManager.getAds())).getStartTimeInSeconds()) == 0) {
                // This is reached only when the first ad rounds to second 0: a start of 0.4 s
                // qualifies, while 0.5 s rounds to 1 and does not.
                RalneTixAdsManager.getPrerollAds().add(CollectionsKt.first(RalneTixAdsManager.getAds()));
                int lastIndexPreroll = RalneTixAdsManager.getAds().size() - 1;
                // The loop walks forward while each ad ends on the second the next one starts.
                // Example: with ads at 0–15 s, 15–30 s and 45 s, the first ends at 15, which
                // matches the second, so the second is added. The second ends at 30 while the
                // third starts at 45, so the loop stops with two prerolls.
                while (index < lastIndexPreroll) {
                    int adEndSecond = RalneTixAdsManager.adEndSecondsOf(RalneTixAdsManager.INSTANCE,
                            (Ad) RalneTixAdsManager.getAds().get(index));
                    List currentAds = RalneTixAdsManager.getAds();
                    // index is advanced before the comparison so that it names the following ad,
                    // which is the one added when there is no gap.
                    index++;
                    if (adEndSecond != MathKt.roundToInt(((Ad) currentAds.get(index)).getStartTimeInSeconds())) {
                        break;
                    }
                    RalneTixAdsManager.getPrerollAds().add(RalneTixAdsManager.getAds().get(index));
                }
            }
            Integer duration = RalneTixAdsManager.getDurationSeconds();
            // Without a duration from indexPeriods no postrolls are found, and nielsenStopSecond
            // keeps whatever value it had.
            if (duration != null) {
                int durationSeconds = duration.intValue();
                // Ads ending at or after the end of the stream and following each other without a gap are postrolls
                if (!((Collection) RalneTixAdsManager.getAds()).isEmpty()
                        && RalneTixAdsManager.adEndSecondsOf(RalneTixAdsManager.INSTANCE,
                                (Ad) CollectionsKt.last(RalneTixAdsManager.getAds())) >= durationSeconds) {
                    RalneTixAdsManager.getPostrollAds().add(CollectionsKt.last(RalneTixAdsManager.getAds()));
                    // Set for the last ad first, so a lone postroll still yields a stop second
                    // when the walk below breaks at once.
                    RalneTixAdsManager.setNielsenStopSecond(RalneTixAdsManager.adStartSecondsOf(
                            RalneTixAdsManager.INSTANCE, (Ad) CollectionsKt.last(RalneTixAdsManager.getAds())));
                    Log.d("NielsenSdkManager", "we have postroll");
                    // Walks back from the last ad while each ad ends exactly where the next
                    // starts. nielsenStopSecond ends up as the start of the earliest postroll in
                    // the block. With a single postroll it is the start of that ad.
                    for (int position = CollectionsKt.getLastIndex(RalneTixAdsManager.getAds()); position > 0; position--) {
                        RalneTixAdsManager manager = RalneTixAdsManager.INSTANCE;
                        List currentAds = RalneTixAdsManager.getAds();
                        int previous = position - 1;
                        // Example: with duration 600 and ads at 570–585 and 585–600, the last ad
                        // ends at 600, which is not less than 600, so the stop second is 585. The
                        // previous ad ends at 585, which matches, so it is added and the stop
                        // second becomes 570.
                        if (RalneTixAdsManager.adEndSecondsOf(manager, (Ad) currentAds.get(previous))
                                != RalneTixAdsManager.adStartSecondsOf(manager, (Ad) RalneTixAdsManager.getAds().get(position))) {
                            break;
                        }
                        RalneTixAdsManager.getPostrollAds().add(RalneTixAdsManager.getAds().get(previous));
                        RalneTixAdsManager.setNielsenStopSecond(
                                RalneTixAdsManager.adStartSecondsOf(manager, (Ad) RalneTixAdsManager.getAds().get(previous)));
                    }
                }
            }
            // Logs the rounded start second of every ad in the postroll list.
            for (Ad ad : (List<Ad>) RalneTixAdsManager.getPostrollAds()) {
                Log.d("NielsenSdkManager", String.valueOf(MathKt.roundToInt(ad.getStartTimeInSeconds())));
            }
        }
    }
}
