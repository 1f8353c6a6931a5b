/*
 * Abstract base that stores the logo background and logo image views in final public fields;
 * concrete bindings pass them in, background first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two image views. It adds no binding logic.
 */
public abstract class CircleLogoLayoutBinding extends ViewDataBinding {
    public final ImageView logoBackgroundIv;
    public final ImageView logoIv;

    /**
     * Local field count and component are passed straight to ViewDataBinding.
     */
    public CircleLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoBackgroundIv, ImageView logoIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here, so holders read the views directly through the fields.
        this.logoBackgroundIv = logoBackgroundIv;
        this.logoIv = logoIv;
    }
}
