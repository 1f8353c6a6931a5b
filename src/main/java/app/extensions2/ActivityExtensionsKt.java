package app.extensions2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import util.RxEventBus;

public abstract class ActivityExtensionsKt {

    public static final void hideSoftKeyboard(Activity activity) {
        // Throws when the activity is null, before the keyboard is touched.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        RxEventBus.Companion.hideSoftKeyboard(activity);
    }
}
