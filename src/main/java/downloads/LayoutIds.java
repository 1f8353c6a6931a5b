/*
 * Re-exposes one layout id from the app's generated R class under this class's name.
 */
package downloads;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under LayoutIds.
 */
public final class LayoutIds {
    public static final int dialog_select_download_quality = R.layout.dialog_select_download_quality;
}
