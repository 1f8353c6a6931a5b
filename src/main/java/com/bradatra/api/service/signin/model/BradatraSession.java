/*
 * Read-only model of a sign-in answer, filled from JSON. Any field the answer lacks stays null,
 * including email.
 */
package com.bradatra.api.service.signin.model;

/** A signed-in user's session as the sign-in service returns it: the user and the token sent with API calls. */
public class BradatraSession {
    private String userId;
    private String token;
    private String email;
    private String openId;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    /** The identity the user signed in with at their sign-in provider; shown where the account has no email. */
    public String getOpenId() {
        return openId;
    }
}
