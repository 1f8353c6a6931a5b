// Stand-in for the audience-measurement SDK com.nielsen.app.sdk, which no registry serves: records every call it is given, in order, and measures nothing.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppSdk {

    /** Code passed to the notifier once the instance is set up. */
    private static final int EVENT_STARTUP = 2000;

    private final JSONObject config;
    private final List<String> events = new ArrayList<>();

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this.config = config;
        record("init", config);
        if (notifier != null) {
            notifier.onAppSdkEvent(System.currentTimeMillis(), EVENT_STARTUP, "AppSdk stand-in started");
        }
    }

    public void play(JSONObject channelInfo) {
        record("play", channelInfo);
    }

    public void loadMetadata(JSONObject metadata) {
        record("loadMetadata", metadata);
    }

    public void setPlayheadPosition(long position) {
        record("setPlayheadPosition", position);
    }

    public void stop() {
        record("stop", null);
    }

    public void end() {
        record("end", null);
    }

    /** No measurement panel stands behind this stand-in, so no demographic id is known. */
    public String getDemographicId() {
        return null;
    }

    /** The user has not opted out: nothing here stops the recording. */
    public boolean getOptOutStatus() {
        return false;
    }

    /** The calls received so far, in order, each as its name and its argument. */
    public synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(events);
    }

    private synchronized void record(String name, Object value) {
        events.add(value == null ? name : name + " " + value);
    }
}
