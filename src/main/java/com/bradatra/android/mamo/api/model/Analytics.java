/*
 * Lists the partner's analytics provider names; the list is null when the config omits it.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** The analytics providers the partner uses, by name ("firebase", "telemetry"). */
public class Analytics {
    private List<String> providers;

    public List<String> getProviders() {
        return providers;
    }
}
