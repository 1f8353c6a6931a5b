/*
 * Callback contract that is told when the app moves to the foreground or background, and that can
 * hand out a wrapped object through getObjectWrapper.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AppVisibilityListener extends IInterface {
    IObjectWrapper getObjectWrapper();

    void onAppEnteredBackground();

    void onAppEnteredForeground();
}
