/*
 * Describes one form field and carries it between components as a Parcelable, built either by the
 * public constructor or from a Parcel. writeToParcel writes the three strings, the two Boolean
 * flags and the two lists, and the Parcel constructor reads them back in the same order.
 * Validation.CREATOR and PickerValue.CREATOR rebuild the nested list entries, so those types must
 * stay Parcelable.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One field of a sign-in or register form as the partner config describes it. */
public class InputField implements Parcelable {
    private String key;
    private String placeholder;
    private String inputType;
    /**
     * Wrapper Booleans, so a flag the config leaves out stays null rather than false, and callers
     * must null-check before unboxing.
     */
    private Boolean required;
    private Boolean secureEntry;
    private List<Validation> validations;
    private List<PickerValue> pickerValues;

    /**
     * Stores the lists as given without copying, so later changes to them show through the
     * getters.
     */
    public InputField(String key, String placeholder, String inputType, Boolean required,
            Boolean secureEntry, List<Validation> validations, List<PickerValue> pickerValues) {
        this.key = key;
        this.placeholder = placeholder;
        this.inputType = inputType;
        this.required = required;
        this.secureEntry = secureEntry;
        this.validations = validations;
        this.pickerValues = pickerValues;
    }

    public String getKey() {
        return key;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getInputType() {
        return inputType;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getSecureEntry() {
        return secureEntry;
    }

    public List<Validation> getValidations() {
        return validations;
    }

    /** The choices of a picker field; null for other fields. */
    public List<PickerValue> getPickerValues() {
        return pickerValues;
    }

    /**
     * Reads in writeToParcel's order; any change on one side must be mirrored on the other.
     */
    protected InputField(Parcel in) {
        key = in.readString();
        placeholder = in.readString();
        inputType = in.readString();
        // readValue returns null, TRUE or FALSE as written by writeValue, so a missing flag
        // survives parceling as null.
        required = (Boolean) in.readValue(Boolean.class.getClassLoader());
        secureEntry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so getPickerValues stays
        // null for non-picker fields after parceling.
        validations = in.createTypedArrayList(Validation.CREATOR);
        pickerValues = in.createTypedArrayList(PickerValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(placeholder);
        dest.writeString(inputType);
        dest.writeValue(required);
        dest.writeValue(secureEntry);
        dest.writeTypedList(validations);
        dest.writeTypedList(pickerValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by InputGroup's createTypedArrayList to rebuild each field of a page.
     */
    public static final Creator<InputField> CREATOR = new Creator<InputField>() {
        @Override
        public InputField createFromParcel(Parcel in) {
            return new InputField(in);
        }

        @Override
        public InputField[] newArray(int size) {
            return new InputField[size];
        }
    };
}
