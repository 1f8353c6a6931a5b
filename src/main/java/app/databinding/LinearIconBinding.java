/*
 * Declares the binding type for a layout holding a left and a right image. It keeps final
 * references to the layout and both images, which a concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearIconBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ImageView imageLeft;
    public final ImageView imageRight;

    public LinearIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout layout, ImageView imageLeft, ImageView imageRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
    }

}
