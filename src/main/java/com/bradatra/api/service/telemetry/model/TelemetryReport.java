package com.bradatra.api.service.telemetry.model;

import java.math.BigDecimal;

/** One telemetry event: what happened (action), who caused it (source), where, and when. */
public class TelemetryReport {
    private final String action;
    private final String source;
    private final String component;
    private final TelemetryContext context;
    private final int seqId;
    private final BigDecimal timestamp;
    private final TelemetryExtra extra;

    private TelemetryReport(Builder builder) {
        this.action = builder.action;
        this.source = builder.source;
        this.component = builder.component;
        this.context = builder.context;
        this.seqId = builder.seqId;
        this.timestamp = builder.timestamp;
        this.extra = builder.extra;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String action;
        private String source;
        private String component;
        private TelemetryContext context;
        private int seqId;
        private BigDecimal timestamp;
        private TelemetryExtra extra;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder component(String component) {
            this.component = component;
            return this;
        }

        public Builder context(TelemetryContext context) {
            this.context = context;
            return this;
        }

        public Builder seqId(int seqId) {
            this.seqId = seqId;
            return this;
        }

        /** Seconds since the epoch, with milliseconds as decimals. */
        public Builder timestamp(BigDecimal timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extra(TelemetryExtra extra) {
            this.extra = extra;
            return this;
        }

        public TelemetryReport build() {
            return new TelemetryReport(this);
        }
    }
}
