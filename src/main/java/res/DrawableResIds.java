/*
 * Holds the two R.drawable ids named for the empty-state and no-connection errors, each the same
 * int as its R entry.
 */
package res;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under DrawableResIds.
 */
public final class DrawableResIds {
    public static final int ic_error_empty_state = R.drawable.ic_error_empty_state;
    public static final int ic_error_no_internet_connection = R.drawable.ic_error_no_internet_connection;
}
