package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds the app's Snackbars: the message over the given view for the duration, tinted with the
 * background colour. Callers add an action if they need one and show it.
 */
public final class SnackbarFactory {

    private SnackbarFactory() {
    }

    public static Snackbar make(View view, String message, int duration, int backgroundColor) {
        return Snackbar.make(view, message, duration).setBackgroundTint(backgroundColor);
    }
}
