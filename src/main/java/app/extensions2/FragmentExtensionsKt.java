package app.extensions2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentExtensionsKt {

    // True while the fragment has an activity that is not finishing
    public static final boolean isActive(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Activity activity = fragment.getActivity();
        // A fragment with no activity counts as inactive, the same as one whose activity is
        // finishing.
        return activity != null ? !activity.isFinishing() : false;
    }
}
