/*
 * Abstract holder for a card layout's views: the card, its content, footer and root layouts, an
 * image view and a nested header binding. It only stores what a subclass constructor passes, and
 * has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {

    public final CardView card;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final LiveEventDetailBinding cardHeader;

    public final LinearLayout footerLayout;

    public final RelativeLayout rootLayout;

    public CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ConstraintLayout contentLayout, ImageView imageView
        , LiveEventDetailBinding cardHeader, LinearLayout footerLayout, RelativeLayout rootLayout) {
        // The local field count is handed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.cardHeader = cardHeader;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
    }
}
