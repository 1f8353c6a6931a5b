/*
 * Copies three R.string ids. A caller turns each into text through getString, so the constants
 * never hold the text itself.
 */
package app.di;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under AppStrings.
 */
public final class AppStrings {
    public static final int ads_app_store_url = R.string.ads_app_store_url;
    public static final int app_name = R.string.app_name;
    public static final int cast_namespace = R.string.cast_namespace;
}
