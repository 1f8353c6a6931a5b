/*
 * Adapts the base metrics collector for bandwidth events. Each override takes the event built by
 * the superclass and adjusts it: it gives emergency aborts a type label and gives completed loads
 * the track bitrate.
 */
package player.metrics;

import collector.EventCollector;

import androidx.media3.common.Format;

import events.MetricEvent;

import logging.Logger;

import player.DataSourceFactory;

public final class BandwidthMetricsCollector extends BaseMetricsCollector {
    public BandwidthMetricsCollector(DataSourceFactory player, EventCollector collector) {
        super(player, collector);
    }

    @Override
    public MetricEvent onFragLoadEmergencyAborted(long duration) {
        MetricEvent event = super.onFragLoadEmergencyAborted(duration);
        event.setType("FragLoadEmergencyAborted");
        return event;
    }

    @Override
    public MetricEvent onLoadCompleted(long duration, String url, long size, Format format) {
        MetricEvent event = super.onLoadCompleted(duration, url, size, format);
        // The bitrate is set only when the format is known, the base call returned an event and
        // the bitrate is positive. Media3 marks an unknown bitrate with a negative no-value
        // constant, which is skipped.
        if (format != null && event != null && format.bitrate > 0) {
            Logger.debug("BandwidthMetrics", "onLoadCompleted: current track bitrate " + format.bitrate);
            event.setBitrate(format.bitrate);
        }
        return event;
    }
}
