/*
 * Estimates network bitrate for a media3 player from the transfers it is told about. A timing
 * window opens when the first concurrent transfer starts. Bytes from all open transfers are added
 * up, and each transfer end adds a weighted bits-per-second sample to a sliding percentile. Once
 * enough total time or data has accumulated, the median becomes the published estimate. Each end
 * also posts a sample through the construction-time handler and listener when both are set. If a
 * listener was set through setSarListener, header values from OkHttp sources are passed to it.
 */
package app.player;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BandwidthMeter implements androidx.media3.exoplayer.upstream.BandwidthMeter, TransferListener {
    public static final Companion Companion = new Companion(null);
    public final Clock clock;
    public final Handler eventHandler;
    public final EventListener eventListener;
    /**
     * Holds weighted bits-per-second samples. Its total weight is capped by maxWeight.
     */
    public final SlidingPercentile bitrateEstimator;
    /**
     * totalElapsedMs and totalBytes accumulate over the meter's whole life and only gate when the
     * estimate is first published.
     */
    public long totalElapsedMs;
    public long totalBytes;
    /**
     * Count of open transfers. The timing window spans all of them together.
     */
    public int streamCount;
    /**
     * Bytes counted since the last transfer end, from every open stream.
     */
    public long bytesTransferred;
    public long bitrateEstimate;
    public long transferStartTime;
    public Function1 sarListener;

    public BandwidthMeter(Handler eventHandlerArg, EventListener eventListenerArg, int maxWeight, Clock clock) {
        this.eventHandler = eventHandlerArg;
        this.eventListener = eventListenerArg;
        this.clock = clock;
        this.bitrateEstimator = new SlidingPercentile(maxWeight);
        // -1 means no estimate yet.
        this.bitrateEstimate = -1L;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public BandwidthMeter(Handler eventHandlerArg, EventListener eventListenerArg, int maxWeight, Clock clock, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 12 (bits 4 and 8) uses weight 2000 and Clock.DEFAULT while
        // keeping the given handler and listener.
        this((defaultsMask & 1) != 0 ? null : eventHandlerArg,
                (defaultsMask & 2) != 0 ? null : eventListenerArg,
                (defaultsMask & 4) != 0 ? 2000 : maxWeight,
                (defaultsMask & 8) != 0 ? Clock.DEFAULT : clock);
    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    // Listeners passed here are ignored; events go to the listener given at construction.
    @Override
    public void addEventListener(Handler handler, EventListener eventListener) {
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Only the first of several overlapping transfers starts the clock. Later ones join the
        // running window.
        if (this.streamCount == 0) {
            this.transferStartTime = this.clock.elapsedRealtime();
        }
        ++this.streamCount;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public long getTimeToFirstByteEstimateUs() {
        return androidx.media3.exoplayer.upstream.BandwidthMeter.super.getTimeToFirstByteEstimateUs();
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferredCount) {
        this.bytesTransferred += bytesTransferredCount;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return this.bitrateEstimate;
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // An end with no matching start throws IllegalStateException.
        Assertions.checkState(this.streamCount > 0);

        long nowMs = this.clock.elapsedRealtime();
        // Measured from the window start, which may be an earlier transfer's start or the previous
        // end.
        int elapsedMs = (int) (nowMs - this.transferStartTime);
        this.totalElapsedMs += elapsedMs;
        this.totalBytes += this.bytesTransferred;

        // A zero-length window adds no sample, but still posts and resets the counters below.
        if (elapsedMs > 0) {
            // Example: 250000 bytes in 500 ms gives 250000 * 8 * 1000 / 500 = 4,000,000 bits per
            // second.
            float bitsPerSecond = (this.bytesTransferred * 8 * 1000) / elapsedMs;
            // The weight is the square root of the byte count: 250000 bytes weighs 500. Larger
            // transfers count more, but less than in proportion.
            this.bitrateEstimator.addSample((int) Math.sqrt(this.bytesTransferred), bitsPerSecond);

            // Until 2000 ms or 524288 bytes have been seen in total, the estimate stays at its
            // previous value, which starts at -1.
            if (this.totalElapsedMs >= 2000L || this.totalBytes >= 524288L) {
                float bitrateEstimateFloat = this.bitrateEstimator.getPercentile(0.5f);
                // A NaN percentile, as with no samples, maps back to -1.
                this.bitrateEstimate = Float.isNaN(bitrateEstimateFloat) ? -1L : (long) bitrateEstimateFloat;
            }
        }

        // Posted for every end, even when the estimate did not change.
        postBandwidthSample(elapsedMs, this.bytesTransferred, this.bitrateEstimate);

        --this.streamCount;
        if (this.streamCount > 0) {
            // With other transfers still open, the window restarts now, so the next end measures
            // only time after this one.
            this.transferStartTime = nowMs;
        }

        // Cleared so the next sample counts only bytes that arrive after this end.
        this.bytesTransferred = 0L;

        // Forward the first value of each x-amz-meta-sar response header to the listener.
        Function1 listener = this.sarListener;
        if (listener != null) {
            DataSource dataSource = source;
            // Only OkHttp sources expose response headers. Any other source skips the header
            // listener.
            androidx.media3.datasource.okhttp.OkHttpDataSource httpResponseSource = dataSource instanceof androidx.media3.datasource.okhttp.OkHttpDataSource ? (androidx.media3.datasource.okhttp.OkHttpDataSource) dataSource : null;
            if (httpResponseSource != null) {
                Map meta = httpResponseSource.getResponseHeaders();
                Intrinsics.checkNotNull(meta);
                Map filtered = new LinkedHashMap();
                for (Object entryObj : meta.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    // The key match is exact and case-sensitive.
                    if (Intrinsics.areEqual((String) entry.getKey(), "x-amz-meta-sar")) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Object entryObj : filtered.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    List headerValues = (List) entry.getValue();
                    Intrinsics.checkNotNull(headerValues);
                    // Only the first value is used. An empty value list invokes nothing.
                    String value = (String) CollectionsKt.firstOrNull(headerValues);
                    if (value != null) {
                        listener.invoke(value);
                    }
                }
            }
        }
    }

    public final void postBandwidthSample(int elapsedMs, long bytesTransferredLocal, long bitrateEstimateLocal) {
        if (this.eventHandler != null && this.eventListener != null) {
            final BandwidthMeter meterRef = this;
            // The values are captured now, so later transfers cannot change what the listener
            // receives. The callback runs on the handler's thread.
            this.eventHandler.post(() -> BandwidthMeter.dispatchBandwidthSample(meterRef, elapsedMs, bytesTransferredLocal, bitrateEstimateLocal));
        }
    }

    public static final void dispatchBandwidthSample(BandwidthMeter meterRef, int elapsedMs, long bytesTransferredLocal, long bitrateEstimateLocal) {
        meterRef.eventListener.onBandwidthSample(elapsedMs, bytesTransferredLocal, bitrateEstimateLocal);
    }

    /**
     * The listener is invoked on the thread that ends the transfer, while the meter's lock is
     * held. Passing null stops the header callbacks.
     */
    public final void setSarListener(Function1 listener) {
        this.sarListener = listener;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
