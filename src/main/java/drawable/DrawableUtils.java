/*
 * Helpers for Android drawables: setting a RippleDrawable radius on any API level, and building a
 * color filter from a tint list and a blend mode.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public abstract class DrawableUtils {

    public static void setRippleRadius(RippleDrawable drawable, int radius) {
        // API 23 and later expose setRadius publicly, so reflection is only used on older devices.
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.setRadius(radius);
        } else {
            // Before API 23 the radius can only be set through the hidden setMaxRadius method.
            try {
                RippleDrawable.class.getDeclaredMethod("setMaxRadius", int.class)
                        .invoke(drawable, radius);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                // Any reflection failure (method absent, not accessible, or throwing) is wrapped
                // as an unchecked exception, so callers get no silent no-op.
                throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
            }
        }
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable,
                                                         ColorStateList tint,
                                                         PorterDuff.Mode tintMode) {
        // Returns null if either the tint or the mode is missing; otherwise picks the tint color
        // for the drawable's current state, falling back to 0x0 (fully transparent) when no state
        // matches.
        return tint == null || tintMode == null
                ? null
                : new PorterDuffColorFilter(tint.getColorForState(drawable.getState(), 0x0), tintMode);
    }
}
