package com.bradatra.api.service.user.model;

/** A user's account as the API gives it: the id and the tags the partner has set on it. */
public class User {
    private String id;
    private String[] tags;

    public String getId() {
        return id;
    }

    /**
     * Never null: missing tags give a new empty array each call. Otherwise the stored array itself
     * is returned, not a copy.
     */
    public String[] getTags() {
        return tags != null ? tags : new String[0];
    }
}
