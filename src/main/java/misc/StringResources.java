/*
 * Two constants re-exposing string ids from the app's R class under the same names.
 */
package misc;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under StringResources.
 */
public final class StringResources {
    public static final int StringIds = R.string.StringIds;
    public static final int iap_viewable_button_time_left = R.string.iap_viewable_button_time_left;
}
