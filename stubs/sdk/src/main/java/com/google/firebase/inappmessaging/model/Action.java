// Stand-in for the in-app messaging service com.google.firebase.inappmessaging, which no registry serves: the action of a clicked message.
package com.google.firebase.inappmessaging.model;

public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
