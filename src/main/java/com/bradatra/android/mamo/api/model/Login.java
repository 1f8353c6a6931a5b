/*
 * Extends SignInMethod with a title, a subtitle and a ForgotPassword, and parcels them after the
 * parent's url and httpMethod. The Parcel constructor calls super(in) first and writeToParcel
 * calls super.writeToParcel first, so the parent's fields lead in both directions. Its own CREATOR
 * rebuilds a Login, not a plain SignInMethod.
 */
package com.bradatra.android.mamo.api.model;

import android.os.Parcel;

/** One way to log in: the sign-in endpoint, the screen's title and subtitle, and how a forgotten password is reset. */
public class Login extends SignInMethod {
    private String title;
    private String subtitle;
    private ForgotPassword forgotPassword;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ForgotPassword getForgotPassword() {
        return forgotPassword;
    }

    /**
     * super(in) must run first to consume url and httpMethod before this class reads its own three
     * values.
     */
    protected Login(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        // ForgotPassword's class loader finds its CREATOR, and a null forgotPassword stays null.
        forgotPassword = in.readParcelable(ForgotPassword.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(forgotPassword, flags);
    }

    public static final Creator<Login> CREATOR = new Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel in) {
            return new Login(in);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
