/*
 * Declares an abstract binding with final references to thirteen views of a screen layout: a
 * content container, header and logo images, title and subtitle text, a nested scroll view, a
 * recycler view, a request view, a swipe-refresh layout, empty-state text and image, a progress
 * bar and a toolbar. A subclass locates these views and passes them to the constructor; this type
 * adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.RequestView;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final ImageView headerImage;
    public final ImageView logoImage;
    public final BradatraTextView titleText;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final RequestView requestView;
    public final BradatraTextView subtitleText;
    public final SwipeRefreshLayout swipeRefresh;
    public final BradatraTextView emptyText;
    public final ImageView emptyImage;
    public final ProgressBar progressBar;
    public final BaseThemedToolbar toolbar;

    /**
     * Forwards bindingComponent, root and localFieldCount to ViewDataBinding, then stores every
     * view in its same-named final field. Three text views and three image views share types, so
     * arguments passed out of order still compile but wire the wrong views.
     */
    public ScreenBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final LinearLayout contentContainer
        , final ImageView headerImage
        , final ImageView logoImage
        , final BradatraTextView titleText
        , final NestedScrollView scrollView
        , final RecyclerView recyclerView
        , final RequestView requestView
        , final BradatraTextView subtitleText
        , final SwipeRefreshLayout swipeRefresh
        , final BradatraTextView emptyText
        , final ImageView emptyImage
        , final ProgressBar progressBar
        , final BaseThemedToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.requestView = requestView;
        this.subtitleText = subtitleText;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

}
