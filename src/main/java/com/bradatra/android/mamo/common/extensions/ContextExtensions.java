/*
 * Static wrappers that forward each call to a Kotlin helper in AndroidExtensionsKt, so Java views
 * call these names while the behaviour stays in those helpers. The private constructor prevents
 * instances.
 */
package com.bradatra.android.mamo.common.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.extensions.AndroidExtensionsKt;

/** Context helpers of the common module: the app's own ones under the names its views call. */
public final class ContextExtensions {
    private ContextExtensions() {
    }

    /** The fragment's context; throws when the fragment is not attached. */
    public static Context contextOf(Fragment fragment) {
        return AndroidExtensionsKt.requireStrictContext(fragment);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        // Returns whatever loadDrawable gives for resId; nothing here handles a missing resource.
        return AndroidExtensionsKt.loadDrawable(context, resId);
    }

    /** The activity behind the context, or null. */
    public static Activity getActivity(Context context) {
        return AndroidExtensionsKt.findActivity(context);
    }
}
