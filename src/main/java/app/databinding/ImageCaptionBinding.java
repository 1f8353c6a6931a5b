/*
 * Holds an image view and a caption text view; it only stores the two views and adds no binding
 * logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCaptionBinding extends ViewDataBinding {

    // views
    public final com.bradatra.android.mamo.common.views.BradatraTextView captionText;
    public final android.widget.ImageView imageView;

    public ImageCaptionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.bradatra.android.mamo.common.views.BradatraTextView captionText
            ) {
        // The base class records the component, root and field count before the views are stored
        // by name.
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.imageView = imageView;
    }

}
