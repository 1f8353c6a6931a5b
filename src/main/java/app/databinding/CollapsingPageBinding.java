package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bradatra.android.mamo.ui.views.RequestView;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;

/**
 * Holds the views of a collapsing page layout; footerLayout, headerLayout and navigationLayout are
 * nested bindings rather than plain views.
 */
public abstract class CollapsingPageBinding extends ViewDataBinding {
	public final AppBarLayout appBar;
	public final CollapsingToolbarLayout collapsingToolbar;
	public final CardListBaseBinding footerLayout;
	public final CoordinatorLayout coordinatorLayout;
	public final FrameLayout contentFrame;
	public final ProgressBar progressBar;
	public final RequestView requestView;
	public final CardView cardView;
	public final ImageTextBaseBinding headerLayout;
	public final TouchInterceptingLayout touchInterceptingLayout;
	public final ImageView posterImage;
	public final ImageView backImage;
	public final EmptyBinding navigationLayout;
	public final ConstraintLayout webViewNavigationBar;
	/**
	 * Argument order differs from field order; subclasses must pass views in this parameter order,
	 * since every parameter shares a supertype with its neighbours only loosely and a swap may
	 * still compile.
	 */
	public CollapsingPageBinding(final Object bindingComponent, final View root,
	                             final int localFieldCount,
	                             final AppBarLayout appBar, final CollapsingToolbarLayout collapsingToolbar, final CardListBaseBinding footerLayout, final CoordinatorLayout coordinatorLayout, final FrameLayout contentFrame, final ProgressBar progressBar, final EmptyBinding navigationLayout, final RequestView requestView, final CardView cardView, final ImageTextBaseBinding headerLayout, final TouchInterceptingLayout touchInterceptingLayout, final ImageView posterImage, final ImageView backImage, final ConstraintLayout webViewNavigationBar) {
		// localFieldCount is handed straight to ViewDataBinding and sizes its observed-field
		// tracking.
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.footerLayout = footerLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.contentFrame = contentFrame;
		this.progressBar = progressBar;
		this.navigationLayout = navigationLayout;
		this.requestView = requestView;
		this.cardView = cardView;
		this.headerLayout = headerLayout;
		this.touchInterceptingLayout = touchInterceptingLayout;
		this.posterImage = posterImage;
		this.backImage = backImage;
		// No executable binding logic lives here; subclasses set the dirty flags and apply values.
		this.webViewNavigationBar = webViewNavigationBar;
	}

}
