/*
 * Holds one brand string; getBrand returns null when none was given.
 */
package com.bradatra.android.mamo.api.model;

/** Who provides a viewable. */
public class ProvidedBy {
    private String brand;

    public String getBrand() {
        return brand;
    }
}
