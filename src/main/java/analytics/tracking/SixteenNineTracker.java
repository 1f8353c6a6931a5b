/*
 * Reports opening the sixteen-nine list and one of its assets; the asset event uses the fixed
 * third argument "SixteenNineCollection" and a track that may be null.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SixteenNineTracker extends BaseTracker {

    public static final SixteenNineTracker INSTANCE = new SixteenNineTracker();

    public final void openSixteenNineList() {
        trackNavigation("SixteenNine", "sixteen_nine_list", null, null);
    }

    public final void openSixteenNineAsset(String assetId, String track) {
        Intrinsics.checkNotNullParameter((Object) assetId, "assetId");
        trackAsset("SixteenNine", "asset", "SixteenNineCollection", assetId, track, null);
    }
}
