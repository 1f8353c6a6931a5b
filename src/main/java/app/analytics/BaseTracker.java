package app.analytics;

import android.app.Activity;

import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.api.utils.Extra;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackingManager;

/** Base of the screen trackers: hands each event to the user-event listeners of the process tracker. */
public abstract class BaseTracker {

    /** One event of a screen (component); section, click type and extras may be null. */
    public void trackEvent(String component, String eventName, String section, String clickType, List<Extra> extras) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.customEvent(component, section, eventName, clickType, extras);
        }
    }

    /** An event with properties only, no click type. */
    public void trackEventWithProperties(String component, String eventName, String section, List<Extra> extras) {
        trackEvent(component, eventName, section, null, extras);
    }

    /** A user action in a category; the label (sent as the section) and the extras may be null. */
    public void trackAction(String category, String action, String label, List<Extra> extras) {
        trackEvent(category, action, label, null, extras);
    }

    /** An event of a view; the label (sent as the section) and the extras may be null. */
    public void logEvent(String viewName, String eventName, String label, List<Extra> extras) {
        trackEvent(viewName, eventName, label, null, extras);
    }

    /** A click that leads to another screen. */
    public void logNavigationEvent(String viewName, String eventName, String label, List<Extra> extras) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.click(viewName, label, eventName, "navigation", extras);
        }
    }

    /** A click on a content item: the viewable and asset ids go with the extras. */
    public void logContentEvent(String viewName, String eventName, String label, String viewableId, String assetId, List<Extra> extras) {
        List<Extra> all = new ArrayList<>();
        all.add(new Extra("viewableId", viewableId));
        all.add(new Extra("assetId", assetId));
        if (extras != null) {
            all.addAll(extras);
        }
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.click(viewName, label, eventName, "content", all);
        }
    }

    /** A screen of the given name came to the front in the activity. */
    public void logScreenView(String screenName, Activity activity) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.pageView(screenName, activity);
        }
    }
}
