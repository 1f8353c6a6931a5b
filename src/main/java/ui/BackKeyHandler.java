package ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class BackKeyHandler {

    public ViewGroup container;
    public View.OnClickListener clickListener;

    public BackKeyHandler(ViewGroup container, View.OnClickListener clickListener) {
        this.container = container;
        this.clickListener = clickListener;
    }

    /**
     * Returns TRUE when a back key release was passed to the click listener, FALSE when a back key
     * release came in without a listener, and null for any other event.
     */
    public Boolean handleBackKey(KeyEvent event) {
        // Only the release of the back key counts, so the press and release of one gesture fire
        // the listener once, not twice.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (clickListener != null) {
                // The container is passed as the clicked view, so the listener acts as if the
                // container itself was tapped.
                clickListener.onClick(container);
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // Null, unlike FALSE, tells the caller this event was not a back key release at all.
        return null;
    }
}
