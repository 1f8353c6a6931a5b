/*
 * Abstract binding base for a section built from a module error child binding, a text pair child
 * binding and a RecyclerView, all handed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {

    /**
     * Holds a nested binding object rather than a view.
     */
    public final ModuleErrorBinding moduleError;

    public final TextPairLayoutBase textPair;

    public final RecyclerView recyclerView;

    public ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ModuleErrorBinding moduleError, TextPairLayoutBase textPair, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleError = moduleError;
        this.textPair = textPair;
        this.recyclerView = recyclerView;
    }

}
