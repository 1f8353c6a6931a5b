package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Holds a logo and title pair for its subclasses.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView logoView;
    public final BradatraTextView titleText;

    /**
     * The arguments are taken by position, logo first.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoView, BradatraTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.titleText = titleText;
    }

}
