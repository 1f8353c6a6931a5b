/*
 * Holds provider names as plain strings, returned as stored; unknown names are not rejected here.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The social sign-in providers offered, by name ("google", "facebook"). */
public class SocialLogin {
    private List<String> providers;

    public List<String> getProviders() {
        return providers;
    }
}
