/*
 * Re-exports R.drawable.ic_calendar under a fixed class name.
 */
package app.misc;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under DrawableIds.
 */
public final class DrawableIds {
    public static final int ic_calendar = R.drawable.ic_calendar;
}
