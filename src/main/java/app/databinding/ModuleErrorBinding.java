/*
 * Abstract binding base for a module error view that stores a message text view, a divider view, a
 * LinearLayout container and an included retry binding. Each is public final and set once by a
 * subclass constructor such as StartPageErrorBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ModuleErrorBinding extends ViewDataBinding {
    public final BradatraTextView message;

    public final View divider;

    public final LinearLayout container;

    public final EmptyBaseBinding retryView;

    public ModuleErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 BradatraTextView message, View divider, LinearLayout container,
                                 EmptyBaseBinding retryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.divider = divider;
        this.container = container;
        this.retryView = retryView;
    }
}
