/*
 * Builds a BlendModeColorFilter from a color int and a BlendMode and returns it; the class holds
 * no state.
 */
package app.extensions;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Extensions when API >= 29
 */
public abstract class BlendModeFilters {

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
