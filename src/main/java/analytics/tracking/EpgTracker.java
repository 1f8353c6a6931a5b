/*
 * Records EPG-screen interactions: button presses go through trackAction and broadcast or logo
 * taps through trackAsset, each call passing "EPG" first.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class EpgTracker extends BaseTracker {

    public static final EpgTracker INSTANCE = new EpgTracker();

    public final void openDatePicker() {
        trackAction("EPG", "date_picker_button", null, null);
    }

    public final void goLive() {
        trackAction("EPG", "live_button", null, null);
    }

    public final void trackBroadcast(String channelId, String channelTitle, String startTime, boolean hasArchive) {
        Intrinsics.checkNotNullParameter((Object) channelId, "channelId");
        // The archive flag picks the event name, so a broadcast without an archive is logged as
        // "disabled_broadcast"; channelTitle and startTime pass on unchecked and may be null.
        trackAsset("EPG", hasArchive ? "broadcast" : "disabled_broadcast", channelId, channelTitle, startTime, null);
    }

    public final void trackChannelLogo(String channelId, String channelTitle, String startTime) {
        Intrinsics.checkNotNullParameter((Object) channelId, "channelId");
        trackAsset("EPG", "channel_logo", channelId, channelTitle, startTime, null);
    }

    public final void retry() {
        trackAction("EPG", "retry_button", null, null);
    }

    public final void retryWithId(Long channelId) {
        // A null channelId sends a null label, the same call retry() makes; otherwise 42L, for
        // example, becomes the label "42".
        trackAction("EPG", "retry_button", channelId != null ? channelId.toString() : null, null);
    }
}
