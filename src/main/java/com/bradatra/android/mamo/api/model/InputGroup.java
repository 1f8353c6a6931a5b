/*
 * Groups InputFields for one form page and carries them as a Parcelable, built either by the
 * public constructor or from a Parcel. writeToParcel writes title, body and the field list, and
 * the Parcel constructor reads them back in that order. Each InputField is flattened by its own
 * writeToParcel through writeTypedList, and the constructor stores the list as given.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One page of a sign-in or register form: its title, its text and its fields. */
public class InputGroup implements Parcelable {
    private String title;
    private String body;
    private List<InputField> inputFields;

    public InputGroup(String title, String body, List<InputField> inputFields) {
        this.title = title;
        this.body = body;
        this.inputFields = inputFields;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<InputField> getInputFields() {
        return inputFields;
    }

    protected InputGroup(Parcel in) {
        title = in.readString();
        body = in.readString();
        // Rebuilds each entry with InputField.CREATOR; a list written as null reads back as null,
        // not empty.
        inputFields = in.createTypedArrayList(InputField.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeTypedList(inputFields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InputGroup> CREATOR = new Creator<InputGroup>() {
        @Override
        public InputGroup createFromParcel(Parcel in) {
            return new InputGroup(in);
        }

        @Override
        public InputGroup[] newArray(int size) {
            return new InputGroup[size];
        }
    };
}
