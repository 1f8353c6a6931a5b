/*
 * The array goes to obtainStyledAttributes and the index reads one value from the result, so both
 * must come from the same R.styleable group.
 */
package app.di;

/**
 * Attribute arrays of the app's own views, each paired with its index constants.
 */
public abstract class StyleableIds {
    public static final int[] CircleToggleButton = R.styleable.CircleToggleButton;
    public static final int CircleToggleButton_strokeWidth = R.styleable.CircleToggleButton_strokeWidth;
}
