package com.bradatra.api.service.user.model;

/** A user account as the API describes it. */
public class User {
    private String[] tags;

    /** The account's tags (e.g. its tier), which partner pages can be keyed by. */
    public String[] getTags() {
        return tags;
    }
}
