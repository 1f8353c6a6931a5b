/*
 * Holds the tracking listeners and handlers in plain lists. The static methods send one event to
 * every user-event listener of TrackingManager's tracker, not of the instance they are called
 * through.
 */
package tracking;

import app.partnerconfig.TrackingHandler;

import com.bradatra.android.tracking.events.ErrorEvents;
import com.bradatra.android.tracking.events.PlayerEvents;
import com.bradatra.android.tracking.events.UserEvents;
import com.bradatra.api.utils.Extra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app-wide tracking hub: keeps the user, player and error event listeners the partner config
 * attaches, and the handlers registered with it, in the order they were added.
 */
public final class EventTracker {
    /**
     * The lists are public and mutable, and reporting code such as StreamAnalytics reads them
     * directly. Nothing here removes an entry or rejects a duplicate.
     */
    public final List<UserEvents> userEventsListeners = new ArrayList<>();
    public final List<PlayerEvents> playerEventsListeners = new ArrayList<>();
    public final List<ErrorEvents> errorEventsListeners = new ArrayList<>();
    public final List<TrackingHandler> handlers = new ArrayList<>();

    public void addUserEventsListener(UserEvents listener) {
        userEventsListeners.add(listener);
    }

    public void addPlayerEventsListener(PlayerEvents listener) {
        playerEventsListeners.add(listener);
    }

    public void addErrorEventsListener(ErrorEvents listener) {
        errorEventsListeners.add(listener);
    }

    public void register(TrackingHandler handler) {
        handlers.add(handler);
    }

    /** Tells the user-event listeners of the process tracker that a content list page was shown. */
    public static void trackPageView(String pageId) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            // The second argument of pageView is always null here.
            listener.pageView(pageId, null);
        }
    }

    /** Tells the user-event listeners that a collection of the given kind was opened from a content list. */
    public static void trackCollectionOpened(String collectionType, String collectionId) {
        for (UserEvents listener : TrackingManager.getTracker().userEventsListeners) {
            // Each call sends the fixed labels "ContentList", "collection_opened" and "click",
            // with one extra holding the collection id.
            listener.click("ContentList", collectionType, "collection_opened", "click",
                    Collections.singletonList(new Extra("collectionId", collectionId)));
        }
    }
}
