package app.billing;

import com.android.billingclient.api.SkuDetails;

import comparisons.ComparisonUtils;

import java.util.Comparator;

import tuples.Pair2;

/**
 * Orders adapter pairs by h() of their SkuDetails, ascending.
 */
public final class SkuDetailsComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be Pair2 holding SkuDetails second, or the casts throw.
        return ComparisonUtils.compareValues(((SkuDetails) ((Pair2) a).getSecond()).h(), ((SkuDetails) ((Pair2) b).getSecond()).h());
    }
}
