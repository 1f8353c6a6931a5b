/*
 * Shows a dialog fragment by adding it in a transaction committed even after the host state is
 * saved, and swallows any IllegalStateException instead of crashing.
 */
package app.billing;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public class SafeDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        try {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
            transaction.add(this, tag);
            // Allows the commit after state is saved, so the dialog may be lost if the host is
            // restored.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException illegalStateException) {
           // The exception is only printed, so the dialog is simply not shown and the caller is
           // not told.
           illegalStateException.printStackTrace();
        }
    }
}
