/*
 * Abstract binding base holding final references to a Spinner, an ImageView and their
 * RelativeLayout container; the constructor hands the component, root and observed-field count to
 * ViewDataBinding first, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerLayoutBinding extends ViewDataBinding {
    public final RelativeLayout layout;
    public final Spinner spinner;
    public final ImageView imageView;

    public SpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layout, Spinner spinner, ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.spinner = spinner;
        this.imageView = imageView;
    }
}
