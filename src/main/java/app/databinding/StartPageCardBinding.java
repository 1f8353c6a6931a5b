/*
 * Abstract binding base holding a CardView and the included content binding as public final fields
 * set once by a subclass; StartPageCardBindingImpl supplies both and registers the content as a
 * child.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StartPageCardBinding extends ViewDataBinding {
    public final CardView card;

    public final RecyclerSectionBindingBase content;

    public StartPageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CardView card, RecyclerSectionBindingBase content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.content = content;
    }
}
