package com.bradatra.android.mamo.api.model;

/** One choice of a picker form field: the value sent and the text shown for it. */
public class PickerValue {
    private String value;
    private String localizedValue;

    public String getValue() {
        return value;
    }

    public String getLocalizedValue() {
        return localizedValue;
    }
}
