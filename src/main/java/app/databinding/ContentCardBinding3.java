/*
 * Abstract holder for a content card layout. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores the card, image and title as final fields.
 * GenreItemBinding supplies these fields through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ContentCardBinding3 extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final BradatraTextView titleText;

    public ContentCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView,
                                 ImageView imageView,
                                 BradatraTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
