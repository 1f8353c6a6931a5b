/*
 * Orders (offer, SkuDetails) pairs by the SkuDetails price in micros, lowest first, for the
 * adapter's sort; e.g. 990000 comes before 4990000, and equal prices compare as 0.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class SkuDetailsComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SkuDetails) ((Pair) a).getSecond()).getPriceAmountMicros(), ((SkuDetails) ((Pair) b).getSecond()).getPriceAmountMicros());
    }
}
