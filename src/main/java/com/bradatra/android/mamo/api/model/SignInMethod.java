/*
 * Base of Login and Register, and usable on its own. It parcels url and then httpMethod.
 * Subclasses must call super(in) and super.writeToParcel before handling their own fields, so that
 * this pair stays at the front of the Parcel. Each class keeps its own CREATOR, so the type
 * rebuilt is the one whose CREATOR reads the Parcel.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A way to sign in that the partner config describes: the endpoint its form is sent to, and the HTTP method. */
public class SignInMethod implements Parcelable {
    private String url;
    private String httpMethod;

    public SignInMethod() {
    }

    public SignInMethod(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    protected SignInMethod(Parcel in) {
        url = in.readString();
        httpMethod = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(httpMethod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignInMethod> CREATOR = new Creator<SignInMethod>() {
        @Override
        public SignInMethod createFromParcel(Parcel in) {
            return new SignInMethod(in);
        }

        @Override
        public SignInMethod[] newArray(int size) {
            return new SignInMethod[size];
        }
    };
}
