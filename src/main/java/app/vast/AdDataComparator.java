/*
 * Orders AdData ascending by the sequence number of their ad period.
 */
package app.vast;

import ads.AdData;
import ads.AdPeriod;

import java.util.Comparator;

public final class AdDataComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        AdData a = (AdData) o;
        AdData b = (AdData) o1;

        final AdPeriod aPeriod = a.getAdPeriod();
        final Integer aSequence = aPeriod.getSequence();
        final AdPeriod bPeriod = b.getAdPeriod();

        // Kotlin's compareValues places a null sequence before any number.
        return kotlin.comparisons.ComparisonsKt.compareValues(aSequence, bPeriod.getSequence());
    }
}
