package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two image views. It adds no binding logic.
 */
public abstract class CircleLogoLayoutBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Local field count and component are passed straight to ViewDataBinding.
     */
    public CircleLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
