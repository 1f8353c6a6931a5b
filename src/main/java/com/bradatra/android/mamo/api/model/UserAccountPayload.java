package com.bradatra.android.mamo.api.model;

/** The answer to an account mutation (deletion): the clientMutationId the request gave. */
public class UserAccountPayload {
    private String clientMutationId;
}
