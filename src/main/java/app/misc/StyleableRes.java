/*
 * Pairs int arrays with int index fields into those arrays, grouped by the array name.
 */
package app.misc;

public abstract class StyleableRes {
    public static int[] AuthButton = new int[]{2130968734, 2130969811};
    /**
     * These are indexes into AuthButton, so AuthButton[AuthButton_textCaps] is AuthButton[1], the
     * second element.
     */
    public static int AuthButton_button_style = 0;
    public static int AuthButton_textCaps = 1;
    public static int[] FadingEdgeLayout = new int[]{2130969067, 2130969068, 2130969069, 2130969070, 2130969071};
    /**
     * This field has no initializer, so Java gives it 0, which is the first index of the
     * five-element array.
     */
    public static int FadingEdgeLayout_fel_edge;
    public static int FadingEdgeLayout_fel_size_bottom = 1;
    public static int FadingEdgeLayout_fel_size_left = 2;
    public static int FadingEdgeLayout_fel_size_right = 3;
    public static int FadingEdgeLayout_fel_size_top = 4;
    public static int[] LiveAnalogClock = new int[]{2130969734, 2130969735};
    /**
     * Likewise this field, BradatraTextView_textStyle and MorphView_itemWidth all default to index
     * 0.
     */
    public static int LiveAnalogClock_stroke_color;
    public static int[] BradatraTextView = new int[]{2130969824};
    public static int LiveAnalogClock_stroke_thickness = 1;
    public static int BradatraTextView_textStyle;
    public static int[] MorphView = new int[]{2130969258, 2130969520};
    public static int MorphView_itemWidth;
    public static int MorphView_outlineWidth = 1;
}
