/*
 * Checks Google Play services availability. Only ConnectionResult.SUCCESS counts, so a missing,
 * disabled or outdated install gives false.
 */
package support;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Casting needs Google Play services on the device.
 */
public final class CastSupport {
    private CastSupport() {
    }

    public static boolean isSupported(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
