package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two image views.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * The images are stored in the order given.
     */
    public ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
