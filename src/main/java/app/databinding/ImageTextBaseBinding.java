/*
 * Declares an abstract binding that stores final references to one image view and one text view,
 * handed in by a subclass after the usual ViewDataBinding arguments are forwarded.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final BradatraTextView textView;

    public ImageTextBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView imageView
        , final BradatraTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
