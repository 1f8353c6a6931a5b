/*
 * Focus and start/stop hooks of a start-page block, plus its adapter.
 */
package ui.startpage;

public interface BlockCallbacks {


    BlockAdapter2 getAdapter();

    void setFocused(boolean hasFocus);

    void onStart();

    void onStop();
}
