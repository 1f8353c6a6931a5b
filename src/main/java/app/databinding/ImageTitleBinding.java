/*
 * Holds an image view and a title text view passed in by the caller, stores them after the base
 * constructor, and binds nothing itself.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView imageView;
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;

    public ImageTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
