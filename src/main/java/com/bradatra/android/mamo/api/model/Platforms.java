/*
 * Holds the Android Platform entry; getAndroid returns null when it is absent.
 */
package com.bradatra.android.mamo.api.model;

public class Platforms {
    private Platform android;

    public Platform getAndroid() {
        return android;
    }
}
