/*
 * Holds one constant copied from the generated menu resources.
 */
package castresources;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's menu resource ids that callers reach under AppMenus.
 */
public final class AppMenus {
    public static final int cast_media_button = R.menu.cast_media_button;
}
