/*
 * Abstract binding base holding the text view and card of one layout, supplied once by a concrete
 * subclass and kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class CardTextBinding extends ViewDataBinding {
    public final BradatraTextView titleView;
    public final CardView cardView;

    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, BradatraTextView titleView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
    }
}
