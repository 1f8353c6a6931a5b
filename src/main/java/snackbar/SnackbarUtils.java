package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarUtils {

    /**
     * messageId is the message text itself, not a resource id.
     */
    public static Snackbar makeSnackbar(View view,
                                        CharSequence messageId,
                                        int snackbarDuration,
                                        int bgColor) {

        Snackbar snackbar = Snackbar.make(view, messageId, snackbarDuration);
        View snackbarView = snackbar.getView();
        // When snackbar.getView() returns null, the colour is skipped and the snackbar is still
        // returned.
        if (snackbarView != null)
            snackbarView.setBackgroundColor(bgColor);
        return snackbar;
    }
}
