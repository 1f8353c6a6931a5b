/*
 * Static helpers: parseColor turns a string into a colour int, or null when it cannot, and
 * applyTextColor uses it with two fallbacks.
 */
package collectionui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.TextView;

import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject;

/**
 * Colours of designed collections: the partner's colour strings ("#RRGGBB", "#AARRGGBB" or a
 * colour name) and the text colour of a metadata line.
 */
public final class ColorParser {

    private ColorParser() {
    }

    /** The colour the string names, or null when it names none. */
    public static Integer parseColor(String color) {
        if (color == null) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first, so " #FF0000 " parses; a malformed string
            // makes the platform parser throw, which is caught below and gives null.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Gives the line the colour its layout object sets; without one, featured lines (drawn over
     * the artwork) are white and others take the theme's primary text colour.
     */
    public static void applyTextColor(TextView textView, LayoutObject layoutObject, boolean featured) {
        Integer color = parseColor(layoutObject.getColor());
        if (color != null) {
            textView.setTextColor(color);
        } else if (featured) {
            textView.setTextColor(Color.WHITE);
        } else {
            // The theme colour is read as a ColorStateList, which keeps its state variants, and
            // recycle returns the TypedArray afterwards.
            TypedArray attributes = textView.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            textView.setTextColor(attributes.getColorStateList(0));
            attributes.recycle();
        }
    }
}
