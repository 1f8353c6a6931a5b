/*
 * One static fade-in helper, built on the view's ViewPropertyAnimator.
 */
package ui2;

import android.view.View;

/** Small view animations the details page plays as its content arrives. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Shows the view and fades it in from transparent over the given duration in milliseconds. */
    public static void animateIn(View view, int durationMillis) {
        // Alpha is set to zero before the view turns visible, so the view never shows at full
        // opacity for a frame before it fades in.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMillis).start();
    }
}
