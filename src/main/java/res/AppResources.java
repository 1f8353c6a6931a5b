/*
 * Holds the R.bool.isTablet id, not its boolean. The value is read through Resources.getBoolean.
 */
package res;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under AppResources.
 */
public final class AppResources {
    public static final int isTablet = R.bool.isTablet;
}
