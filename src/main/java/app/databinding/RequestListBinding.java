package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.ui.views.RequestView;

/**
 * Base for a list layout with two images, an included metadata header and request-state views.
 */
public abstract class RequestListBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerBinding headerInclude;
    public final RequestView requestView;
    public final RecyclerView recyclerView;

    /**
     * headerInclude is a nested binding, not a view. Subclasses that own it must register it as a
     * contained binding.
     */
    public RequestListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout, ImageView firstImage, ImageView secondImage
        , RecyclerBinding headerInclude, RequestView requestView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.headerInclude = headerInclude;
        this.requestView = requestView;
        this.recyclerView = recyclerView;
    }

}
