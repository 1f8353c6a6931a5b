package app.ui.binding;

/** The partner's colour scheme: light or dark backgrounds. */
public enum Theme {
    DARK,
    LIGHT
}
