/*
 * Immutable request body for pairing.
 */
package com.bradatra.api.service.qrcode.model;

import com.google.gson.Gson;

/** The body of a pairing confirm or deny request: the code the TV shows. toString gives its JSON. */
public class UserCode {
    private final String userCode;

    public UserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }

    @Override
    public String toString() {
        // A new default Gson is used, so the JSON key is the field name: "AB12" gives
        // {"userCode":"AB12"}, and a null code gives {}.
        return new Gson().toJson(this);
    }
}
