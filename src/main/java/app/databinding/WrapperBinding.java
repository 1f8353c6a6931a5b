/*
 * Holds a single final reference to an included image caption binding, which is not a view, set
 * once from a subclass's constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBinding extends ViewDataBinding {

    @NonNull
    public final ImageCaptionBinding innerBinding;

    public WrapperBinding(Object bindingComponent, View root, int localFieldCount
            , ImageCaptionBinding innerBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.innerBinding = innerBinding;
    }
}
