package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base with two dividers, an image and a nested details page binding.
 */
public abstract class DividerBinding extends ViewDataBinding {
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView imageView;
    /**
     * This is a nested binding and needs contained registration in a subclass.
     */
    public final DetailsPageBindingBase detailsPage;

    public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider
            , View bottomDivider
            , ImageView imageView
            , DetailsPageBindingBase detailsPage

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imageView = imageView;
        this.detailsPage = detailsPage;
    }
}
