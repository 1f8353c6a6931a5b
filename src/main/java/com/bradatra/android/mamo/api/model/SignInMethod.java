package com.bradatra.android.mamo.api.model;

/** A way to sign in that the partner config describes: the endpoint its form is sent to, and the HTTP method. */
public class SignInMethod {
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
}
