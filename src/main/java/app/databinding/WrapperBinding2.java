package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only member is an included toolbar layout binding.
 */
public abstract class WrapperBinding2 extends ViewDataBinding {
    public final LayoutToolbarBinding wrapped;

    /**
     * The wrapped binding is stored as passed; registering it is up to the subclass.
     */
    public WrapperBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LayoutToolbarBinding wrapped) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrapped = wrapped;
    }
}
