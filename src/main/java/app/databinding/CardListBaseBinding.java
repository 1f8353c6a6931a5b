/*
 * Declares an abstract binding that keeps final references to a card view, a recycler view and a
 * plain separator view, all passed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final View separatorView;

    /**
     * Hands the framework arguments to ViewDataBinding first, then stores the three views.
     */
    public CardListBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final CardView cardView
        , final RecyclerView recyclerView
        , final View separatorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
    }

}
