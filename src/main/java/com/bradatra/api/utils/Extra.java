/*
 * Holds one pair unchanged. The constructor checks neither argument, so a null key is kept as
 * well.
 */
package com.bradatra.api.utils;

/** One key/value pair sent with an analytics event; a null value is left out of the event. */
public final class Extra {
    private final String first;
    private final String second;

    public Extra(String key, String value) {
        this.first = key;
        this.second = value;
    }

    /** The key. */
    public String getFirst() {
        return first;
    }

    /** The value, or null. */
    public String getSecond() {
        return second;
    }
}
