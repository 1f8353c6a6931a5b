/*
 * Re-exposes one layout id from the app's generated R class under this class's name.
 */
package layouts;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under LayoutIds.
 */
public final class LayoutIds {
    public static final int row_external_link_view = R.layout.row_external_link_view;
}
