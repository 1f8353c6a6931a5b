/*
 * Telemetry event model, filled only through its Builder and written to JSON by TelemetryService.
 * The Builder writes straight into one report instance and build returns that instance without
 * copying. Fields never set stay null, except seqId, which stays 0.
 */
package com.bradatra.api.service.telemetry.model;

import java.math.BigDecimal;

/**
 * One telemetry event: what happened (action), where (component), who caused it (source:
 * USER_ACTION, APP_ACTION or APP_ERROR), its context and extras, the sender's sequence number and
 * the time in seconds.
 */
public class TelemetryReport {
    private String action;
    private String source;
    private String component;
    private TelemetryContext context;
    /**
     * Defaults to 0 when never set, so an unset sequence number looks the same as a real 0.
     */
    private int seqId;
    /**
     * BigDecimal keeps fractional seconds as given, such as 1700.25, without double rounding; it
     * is null when not set.
     */
    private BigDecimal timestamp;
    private TelemetryExtra extra;

    public static Builder builder() {
        return new Builder();
    }

    public String getAction() {
        return action;
    }

    public String getSource() {
        return source;
    }

    public String getComponent() {
        return component;
    }

    public TelemetryContext getContext() {
        return context;
    }

    public int getSeqId() {
        return seqId;
    }

    public BigDecimal getTimestamp() {
        return timestamp;
    }

    public TelemetryExtra getExtra() {
        return extra;
    }

    public static final class Builder {
        /**
         * The single instance every setter mutates. build hands out this same object each time, so
         * setting a field after build changes reports already built. Use one builder per report.
         */
        private final TelemetryReport report = new TelemetryReport();

        public Builder action(String action) {
            report.action = action;
            return this;
        }

        public Builder source(String source) {
            report.source = source;
            return this;
        }

        public Builder component(String component) {
            report.component = component;
            return this;
        }

        public Builder context(TelemetryContext context) {
            report.context = context;
            return this;
        }

        public Builder seqId(int seqId) {
            report.seqId = seqId;
            return this;
        }

        public Builder timestamp(BigDecimal timestamp) {
            report.timestamp = timestamp;
            return this;
        }

        public Builder extra(TelemetryExtra extra) {
            report.extra = extra;
            return this;
        }

        /**
         * Checks nothing and returns the shared instance as it stands.
         */
        public TelemetryReport build() {
            return report;
        }
    }
}
