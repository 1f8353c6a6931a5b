package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only member is an included toolbar layout binding.
 */
public abstract class WrapperBinding2 extends ViewDataBinding {
    public final LayoutToolbarBinding contentBinding;

    /**
     * The contentBinding include is stored as passed; registering it is up to the subclass.
     */
    public WrapperBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LayoutToolbarBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }
}
