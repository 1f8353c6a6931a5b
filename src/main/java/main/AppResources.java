/*
 * Re-exposes one layout id from the app's R class.
 */
package main;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under AppResources.
 */
public final class AppResources {
    public static final int setting_tvod_item = R.layout.setting_tvod_item;
}
