package app.extensions;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import snackbar.SnackbarUtils;

/**
 * Extension functions for Activity.
 */
public abstract class ActivityExtensions {

    /**
     * @param color The color to be applied as a flat color.
     */
    public static final void setStatusBarColor2(Activity setStatusBarColor, int color) {
        // The receiver must not be null; the check throws before getWindow is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setStatusBarColor, "<this>");
        Window window = setStatusBarColor.getWindow();
        // The color is applied as given, with no blending against the current status bar color.
        window.setStatusBarColor(color);
    }

    /**
     * @param message The message to be shown.
     * @param duration The amount of time to show a Snackbar.
     * @param backgroundColor The color to set the Snackbar's backgroundTint.
     * @param actionText The [String] to show as the action button's text; no action is added when null.
     * @param actionClicked Invoked when the action button is clicked.
     */
    public static final void showActivitySnackbar(androidx.appcompat.app.AppCompatActivity showActivitySnackbar,
        String message,
        int duration,
        int backgroundColor,
        String actionText,
        Function0 actionClicked) {

        // The receiver, message and callback must be non-null; actionText and the colors are not
        // checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showActivitySnackbar, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClicked, "actionClicked");

        // Anchoring on the content root lets the Snackbar attach to the activity's full content
        // area.
        View rootView = showActivitySnackbar.findViewById(android.R.id.content);
        Snackbar snackbar = SnackbarUtils.makeSnackbar(rootView, message, duration, backgroundColor);

        // With a null actionText no action button is added, so actionClicked is never called.
        if (actionText != null) {
            snackbar.setAction(actionText, view -> invokeOnAction(actionClicked, view));
        }

        // Showing comes last so the action, when present, is already set.
        snackbar.show();
    }

    /**
     * Each set bit in mask swaps in a default: bit 2 gives duration 0, bit 8 gives no action, bit
     * 16 gives a no-op callback. Message and color take no default.
     */
    public static void showActivitySnackbar$default(androidx.appcompat.app.AppCompatActivity showActivitySnackbar,
        String message, int duration, int backgroundColor, String actionText,
        Function0 function0, int mask, Object obj) {

        if ((mask & 2) != 0) {
            duration = 0;
        }

        if ((mask & 8) != 0) {
            actionText = null;
        }

        if ((mask & 16) != 0) {
            function0 = NoOpAction.INSTANCE;
        }

        showActivitySnackbar(showActivitySnackbar, message, duration, backgroundColor, actionText,
            function0);
    }

    /**
     * Bridges the click listener's View argument to the zero-argument callback; the view is
     * ignored.
     */
    public static final void invokeOnAction(Function0 actionClicked, final View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClicked, "$actionClicked");
        actionClicked.invoke();
    }

    /**
     * Shared, stateless callback used as the default action, so it is built once in the static
     * block.
     */
    public static final class NoOpAction extends kotlin.jvm.internal.Lambda implements Function0 {
        public static final NoOpAction INSTANCE;

        public NoOpAction() {
            // Zero is the callback's arity, matching an invoke that takes no arguments.
            super(0);
        }

        static {
            NoOpAction noOpAction = new NoOpAction();
            INSTANCE = noOpAction;
        }

        public final void doNothing() {
        }

        @Override
        public Object invoke() {
            doNothing();
            // Returns the unit value so the callback still yields a result even though it does
            // nothing.
            return Unit.INSTANCE;
        }
    }
}
