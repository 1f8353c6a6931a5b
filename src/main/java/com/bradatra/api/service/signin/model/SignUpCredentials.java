/*
 * Mutable bean, filled through its setters and then written whole as the login or signup body. A
 * field never set stays null, and a default Gson leaves it out of the JSON.
 */
package com.bradatra.api.service.signin.model;

/** What a social provider hands over to log in or sign up: the user's e-mail, id and token, and the device locale. */
public class SignUpCredentials {
    private String email;
    private String identity;
    private String accessKey;
    private String locale;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
