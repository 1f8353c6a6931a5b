/*
 * A Parcelable pair of strings, written value first and then localizedValue, and read back in that
 * order by the Parcel constructor. CREATOR lets InputField rebuild its pickerValues list with
 * createTypedArrayList. There is no public constructor, so outside parceling the fields are set
 * without this class's code.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One choice of a picker form field: the value sent and the text shown for it. */
public class PickerValue implements Parcelable {
    private String value;
    private String localizedValue;

    public String getValue() {
        return value;
    }

    public String getLocalizedValue() {
        return localizedValue;
    }

    protected PickerValue(Parcel in) {
        value = in.readString();
        localizedValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(localizedValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerValue> CREATOR = new Creator<PickerValue>() {
        @Override
        public PickerValue createFromParcel(Parcel in) {
            return new PickerValue(in);
        }

        @Override
        public PickerValue[] newArray(int size) {
            return new PickerValue[size];
        }
    };
}
