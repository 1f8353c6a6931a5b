package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.ui.views.RequestView;

/**
 * Base for a list styleSelectionLayout with two images, an included metadata header and request-state views.
 */
public abstract class RequestListBinding extends ViewDataBinding {
    public final LinearLayout styleSelectionLayout;
    public final ImageView gridButton;
    public final ImageView listButton;
    public final RecyclerBinding searchFiltersLayout;
    public final RequestView searchRequestView;
    public final RecyclerView searchResultsRecyclerView;

    /**
     * searchFiltersLayout is a nested binding, not a view. Subclasses that own it must register it as a
     * contained binding.
     */
    public RequestListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout styleSelectionLayout, ImageView gridButton, ImageView listButton
        , RecyclerBinding searchFiltersLayout, RequestView searchRequestView
        , RecyclerView searchResultsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.styleSelectionLayout = styleSelectionLayout;
        this.gridButton = gridButton;
        this.listButton = listButton;
        this.searchFiltersLayout = searchFiltersLayout;
        this.searchRequestView = searchRequestView;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
    }

}
