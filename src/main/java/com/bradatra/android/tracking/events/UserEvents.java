/*
 * Callback for user actions. Sign-in and sign-up pass a provider, package calls pass a pack id,
 * and pageView passes the screen name with its Activity.
 */
package com.bradatra.android.tracking.events;

import android.app.Activity;

import com.bradatra.api.utils.Extra;

import java.util.List;

/**
 * Listener for user actions: sign-in, sign-up, package subscriptions, page views and clicks.
 */
public interface UserEvents {
    void login(String provider);

    void signup(String provider);

    void subscribeToPackage(String packId);

    void unSubscribeFromPackage(String packId);

    void pageView(String screenName, Activity activity);

    /**
     * click and customEvent share one signature: the same component, section, event name and click
     * type, plus a list of extras.
     */
    void click(String component, String section, String eventName, String clickType, List<Extra> extras);

    void customEvent(String component, String section, String eventName, String clickType, List<Extra> extras);
}
