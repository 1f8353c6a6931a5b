/*
 * Copies two R.style ids for callers that take a style resource id.
 */
package app.di;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under StyleIds.
 */
public final class StyleIds {
    public static final int AuthTextInputLayoutDark = R.style.AuthTextInputLayoutDark;
    public static final int AuthTextInputLayoutLight = R.style.AuthTextInputLayoutLight;
}
