/*
 * Abstract binding base holding a SwipeRefreshLayout, a RecyclerView, a ProgressBar and a
 * RequestView in final fields. It does no binding work itself: ViewDataBinding receives the
 * component, root and observed-field count first, then each view is stored as passed, in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RequestView requestView;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RecyclerView recyclerView, RequestView requestView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.requestView = requestView;
        this.refreshLayout = refreshLayout;
    }
}
