/*
 * Serialized by Gson into the POST body, where the field name becomes the key pinCode.
 */
package com.bradatra.api.service.entitlement.model;

/** Request body of an entitlement call that carries the parental PIN. */
public class EntitlementPinBody {
    private final String pinCode;

    public EntitlementPinBody(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCode() {
        return pinCode;
    }
}
