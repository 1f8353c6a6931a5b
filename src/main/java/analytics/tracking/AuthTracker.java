/*
 * Forwards login and signup events, each with a non-null provider string, to the ApiErrorHub
 * singleton rather than to any inherited BaseTracker method.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import app.api.ApiErrorHub;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTracker extends BaseTracker {

    public static final AuthTracker INSTANCE = new AuthTracker();

    public final void login(String provider) {
        // A null provider throws here, so the hub is never called with null.
        Intrinsics.checkNotNullParameter((Object) provider, "provider");
        ApiErrorHub.getInstance().login(provider);
    }

    public final void signup(String provider) {
        Intrinsics.checkNotNullParameter((Object) provider, "provider");
        ApiErrorHub.getInstance().signup(provider);
    }
}
