/*
 * The alias holds the same int id as the R.dimen field it copies.
 */
package app;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under DimenIds.
 */
public final class DimenIds {
    public static final int viewable_scroll_container_corner_radius = R.dimen.viewable_scroll_container_corner_radius;
}
