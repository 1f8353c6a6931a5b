/*
 * Gson model whose token is null when the answer omits it.
 */
package com.bradatra.api.service.entitlement.model;

/** A granted entitlement: the token the preflight call takes. */
public class EntitlementResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
