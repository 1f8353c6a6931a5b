/*
 * Pairs a regex pattern with its failure message and makes the pair Parcelable, so it can be
 * placed in a Bundle or Intent.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A rule an input field's value must pass: a regular expression and the message shown when it fails. */
public class Validation implements Parcelable {
    private String pattern;
    private String message;

    public Validation(String pattern, String message) {
        this.pattern = pattern;
        this.message = message;
    }

    public String getPattern() {
        return pattern;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; if either side swapped
     * its order, the message would land in pattern.
     */
    protected Validation(Parcel in) {
        pattern = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pattern);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * CREATOR is the static factory the Parcelable contract requires; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<Validation> CREATOR = new Creator<Validation>() {
        @Override
        public Validation createFromParcel(Parcel in) {
            return new Validation(in);
        }

        @Override
        public Validation[] newArray(int size) {
            return new Validation[size];
        }
    };
}
