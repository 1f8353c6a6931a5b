package app.extensions;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import snackbar.SnackbarUtils;

/**
 * Extension functions for Fragment.
 */
public abstract class FragmentExtensions {

    /**
     * @param message The message to be shown.
     * @param duration The amount of time to show a Snackbar.
     * @param backgroundColor The color to set the Snackbar's backgroundTint.
     */
    public static final void showFragmentSnackbar(Fragment showFragmentSnackbar, String message,
        int duration, int backgroundColor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showFragmentSnackbar, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");

        // The fragment may not be attached to an activity; then no Snackbar is shown and nothing
        // fails.
        Activity activity = showFragmentSnackbar.getActivity();

        if (activity != null) {
            View rootView = activity.findViewById(android.R.id.content);
            SnackbarUtils.makeSnackbar(rootView, message, duration, backgroundColor).show();
        }
    }

    /**
     * Bit 2 of mask sets duration to -1 when the caller gives none; color has no default.
     */
    public static void showFragmentSnackbar$default(Fragment fragment, String message,
        int duration, int backgroundColor, int mask, Object obj) {

        if ((mask & 2) != 0) {
            duration = -1;
        }

        showFragmentSnackbar(fragment, message, duration, backgroundColor);
    }
}
