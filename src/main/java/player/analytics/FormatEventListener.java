/*
 * Listens to a Media3 player's analytics and turns downstream format changes into callbacks. The
 * event logger receives every change with its window index and media period. The new track format
 * then goes to the video or the audio callback, chosen by track type. Both callbacks take the
 * Format as an untyped argument.
 */
package player.analytics;

import androidx.media3.common.C;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

import ai.EventLogger;

import kotlin.jvm.functions.Function1;

/**
 * Reports the format the player now plays: a video format to onVideoFormat, an audio format to
 * onAudioFormat; the event logger hears of every change.
 */
public final class FormatEventListener implements AnalyticsListener {

    public final Function1 onVideoFormat;
    public final Function1 onAudioFormat;
    public final EventLogger eventLogger;

    public FormatEventListener(Function1 onVideoFormat, Function1 onAudioFormat, EventLogger eventLogger) {
        this.onVideoFormat = onVideoFormat;
        this.onAudioFormat = onAudioFormat;
        this.eventLogger = eventLogger;
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        // Logging comes before the null check. Changes without a format, and changes of other
        // track types such as text, are logged but reach no callback.
        eventLogger.onDownstreamFormatChanged(eventTime.windowIndex, eventTime.mediaPeriodId, mediaLoadData);
        if (mediaLoadData.trackFormat == null) {
            return;
        }
        if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
            onVideoFormat.invoke(mediaLoadData.trackFormat);
        } else if (mediaLoadData.trackType == C.TRACK_TYPE_AUDIO) {
            onAudioFormat.invoke(mediaLoadData.trackFormat);
        }
    }
}
