/*
 * Describes one tap through chained setters; each call overwrites its field and returns this.
 */
package com.bradatra.android.tracking.telemetry.models;

import java.util.List;

/** A tap: the section, the element, the click type and the extras. */
public class TelemetryUserClickContext extends TelemetryContextBase {
    private String section;
    private String element;
    private String clickType;
    /**
     * A raw List, so any element type compiles and nothing here checks it; the list passed in is
     * stored as it is, not copied.
     */
    private List extras;

    public TelemetryUserClickContext section(String section) {
        this.section = section;
        return this;
    }

    public TelemetryUserClickContext element(String element) {
        this.element = element;
        return this;
    }

    public TelemetryUserClickContext clickType(String clickType) {
        this.clickType = clickType;
        return this;
    }

    public TelemetryUserClickContext extras(List extras) {
        this.extras = extras;
        return this;
    }
}
