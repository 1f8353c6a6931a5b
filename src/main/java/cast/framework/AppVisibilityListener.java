package cast.framework;

import android.os.IInterface;

import wrapper.WrappedObject;

/**
 * Listener notified as the app moves between foreground and background.
 */
public interface AppVisibilityListener extends IInterface {
    WrappedObject getObjectWrapper();

    void onAppEnteredBackground();

    void onAppEnteredForeground();
}
