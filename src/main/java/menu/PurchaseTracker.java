/*
 * Holds an expanded flag and runs a ViewPropertyAnimator on each child row of the popup, then
 * notifies the registered listeners. The flag flips before anything animates, so a call in the
 * state already reached returns at once and neither animates nor notifies.
 */
package menu;

import android.view.View;

import app.extensions.ViewExtensionsKt;
import app.util.TimeRangeListener;

import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenuPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens and closes the actions menu popup: expanding fades its rows in and slides them up into
 * place, collapsing fades them out and slides them down to the popup's bottom edge. Each listener
 * hears of every change with the animation's duration.
 */
public final class PurchaseTracker {
    /**
     * Used both for every row animation and as the duration listeners receive, so the two stay in
     * step.
     */
    public static final long DURATION = 300L;

    public final FloatingActionsMenuPopup popup;
    public final List<TimeRangeListener> listeners = new ArrayList<>();
    /**
     * Starts false, so the rows count as collapsed and the first toggle expands.
     */
    public boolean expanded;

    public PurchaseTracker(FloatingActionsMenuPopup popup) {
        this.popup = popup;
    }

    public final void addListener(TimeRangeListener listener) {
        listeners.add(listener);
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public final void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        for (View row : ViewExtensionsKt.getChildViews(popup)) {
            // Rows accept clicks only while expanded, so a faded-out row cannot be tapped.
            row.setClickable(true);
            // Alpha 1 and translation 0 undo collapse's fade and offset, whatever state the row
            // started in.
            row.animate().alpha(1f).translationY(0f).setDuration(DURATION).start();
        }
        // Listeners hear of the change as soon as the animations start, not when they end.
        for (TimeRangeListener listener : listeners) {
            listener.onExpand(DURATION);
        }
    }

    public final void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        for (View row : ViewExtensionsKt.getChildViews(popup)) {
            row.setClickable(false);
            // The offset moves each row so its bottom meets the popup's measured bottom; e.g. a
            // popup height of 600 and a row bottom of 450 give 150.
            row.animate().alpha(0f).translationY(popup.getMeasuredHeight() - row.getBottom())
                    .setDuration(DURATION).start();
        }
        for (TimeRangeListener listener : listeners) {
            listener.onCollapse(DURATION);
        }
    }
}
