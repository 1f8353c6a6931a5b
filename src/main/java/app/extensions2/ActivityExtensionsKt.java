/*
 * Hides the on-screen keyboard by asking the input method service to close input tied to the
 * window token of the activity's decor view.
 */
package app.extensions2;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityExtensionsKt {

    public static final void hideSoftKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
