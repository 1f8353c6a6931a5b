/*
 * Abstract base that stores four final references supplied by a subclass, one of them a nested
 * binding rather than a view. It forwards the binding component, root and observed-field count to
 * ViewDataBinding unchanged and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base with a background view, a gradient view, an image and a nested details page binding.
 */
public abstract class DividerBinding extends ViewDataBinding {
    public final View backgroundView;
    public final View gradientView;
    public final ImageView featuredIv;
    public final LiveEventDetailBinding itemContent;

    public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View backgroundView
            , View gradientView
            , ImageView featuredIv
            , LiveEventDetailBinding itemContent

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.gradientView = gradientView;
        this.featuredIv = featuredIv;
        this.itemContent = itemContent;
    }
}
