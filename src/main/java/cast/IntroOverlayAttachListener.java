/*
 * Listens to the intro overlay view that showIntroOverlay attaches it to. On detach it clears
 * introOverlay first, so later setPendingAction calls run at once, and then runs any stored
 * pending action.
 */
package cast;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class IntroOverlayAttachListener implements View.OnAttachStateChangeListener {
    public final CastBaseActivity activity;

    public IntroOverlayAttachListener(CastBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        activity.introOverlay = null;
        Function0 pendingAction = activity.getPendingAction();
        if (pendingAction != null) {
            pendingAction.invoke();
        }
    }
}
