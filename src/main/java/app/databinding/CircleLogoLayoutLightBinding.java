/*
 * Abstract base that keeps the channel logo image in a final public field, set once by the
 * subclass constructor; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for a layout with one image. Other bindings embed it as an include.
 */
public abstract class CircleLogoLayoutLightBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelLogoIv;

    /**
     * localFieldCount comes from the concrete subclass.
     */
    public CircleLogoLayoutLightBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView channelLogoIv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.channelLogoIv = channelLogoIv;
    }

}
