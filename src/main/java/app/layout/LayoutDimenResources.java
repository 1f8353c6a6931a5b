/*
 * Holds one R.dimen id, which a caller resolves to a size through the resources.
 */
package app.layout;

import com.bradatra.android.mamo.R;

/**
 * Dimension ids that layout code reaches under LayoutDimenResources.
 */
public final class LayoutDimenResources {
    public static final int poster_height_small = R.dimen.poster_height_small;
}
