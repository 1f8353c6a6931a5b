/*
 * Holds one R.dimen id, which a caller still resolves into pixels through the resources.
 */
package app.di;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under Dimens.
 */
public final class Dimens {
    public static final int player_zapping_item_corner_radius = R.dimen.player_zapping_item_corner_radius;
}
