/*
 * Holds the R.dimen id of the content card corner radius, not the size itself.
 */
package theme;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under DimenIds.
 */
public final class DimenIds {
    public static final int content_card_corner_radius = R.dimen.content_card_corner_radius;
}
