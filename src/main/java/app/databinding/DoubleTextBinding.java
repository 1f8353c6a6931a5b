/*
 * Abstract binding base holding two text views as public final fields; a subclass resolves the
 * views and passes them in, and the constructor forwards the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class DoubleTextBinding extends ViewDataBinding {
    public final BradatraTextView first;

    public final BradatraTextView second;

    /**
     * Both arguments are BradatraTextView, so passing them swapped still compiles.
     */
    public DoubleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                BradatraTextView first, BradatraTextView second) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
    }
}
