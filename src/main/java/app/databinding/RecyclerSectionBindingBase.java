/*
 * Abstract holder for a section made of a header binding, a page card binding and a recycler view;
 * it stores what subclasses pass, in header, card, list order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBindingBase extends ViewDataBinding {

    public final TextLayoutBinding pageCard;

    public final RecyclerView recyclerView;

    public final ModuleErrorBinding sectionHeader;

    public RecyclerSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ModuleErrorBinding sectionHeader, TextLayoutBinding pageCard
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionHeader = sectionHeader;
        this.pageCard = pageCard;
        this.recyclerView = recyclerView;
    }
}
