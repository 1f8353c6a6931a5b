/*
 * Holds the R.style id of the base AppCompat dialog theme overlay as a constant.
 */
package theme;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under StyleIds.
 */
public final class StyleIds {
    public static final int Base_ThemeOverlay_AppCompat_Dialog = R.style.Base_ThemeOverlay_AppCompat_Dialog;
}
