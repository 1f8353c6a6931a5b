/*
 * Exposes one read-only string, and a null android value means no Android store link was given.
 */
package com.bradatra.android.mamo.api.model;

/** Set when the installed app is too old: the store link for each platform that must update. */
public class ForceUpdate {
    private String android;

    public String getAndroid() {
        return android;
    }
}
