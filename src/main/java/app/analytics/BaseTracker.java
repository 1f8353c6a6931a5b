/*
 * Fans each call out to every UserEvents listener on the process tracker. The tracker is looked up
 * afresh on each call, so a listener added later receives later events. trackEvent,
 * trackEventWithProperties and trackAction all end in customEvent and differ only in which
 * argument lands in the section. trackNavigation and trackAsset call click instead, with the fixed
 * click types "navigation" and "asset". trackScreen goes to pageView. The class keeps no state of
 * its own.
 */
package app.analytics;

import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.api.utils.Extra;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackingManager;

/** Base of the screen trackers: hands each event to the user-event listeners of the process tracker. */
public abstract class BaseTracker {

    /** One event of a screen (component); section, click type and extras may be null. */
    public void trackEvent(String component, String eventName, String section, String clickType, List<Extra> extras) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            // The listener takes the section before eventName, the reverse order of this method's
            // parameters.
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

    /** A navigation (a tap that opens something) in a category; label and extras may be null. */
    public void trackNavigation(String category, String action, String label, List<Extra> extras) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            // The label fills the section slot and the action fills the event slot.
            listener.click(category, label, action, "navigation", extras);
        }
    }

    /** A tap on an asset; the asset id, start time and collection id go as extras (null ones are left out). */
    public void trackAsset(String category, String action, String label, String assetId, String startTime, String collectionId) {
        // All three extras are added whatever their value, so a null assetId still yields an
        // "assetId" extra.
        List<Extra> extras = new ArrayList<>();
        extras.add(new Extra("assetId", assetId));
        extras.add(new Extra("startTime", startTime));
        extras.add(new Extra("collectionId", collectionId));
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            listener.click(category, label, action, "asset", extras);
        }
    }

    /** One screen view, with the activity that shows it. */
    public void trackScreen(String screenName, Activity activity) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            // The activity is handed on unchanged, with the screen name.
            listener.pageView(screenName, activity);
        }
    }
}
