package com.bradatra.android.mamo.api.model;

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
}
