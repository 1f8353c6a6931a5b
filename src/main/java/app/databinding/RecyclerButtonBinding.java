/*
 * Holds a recycler view, a label text view and an action button, storing them as passed and adding
 * no binding logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    // views
    public final android.widget.Button actionButton;
    public final android.widget.TextView labelText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerButtonBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView labelText
        , android.widget.Button actionButton
            ) {
        // Fields are assigned by parameter name after the base constructor, so the differing
        // signature order has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }

}
