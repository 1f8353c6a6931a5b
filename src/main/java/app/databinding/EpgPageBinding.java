/*
 * Holds typed references to the EPG page's views: the guide view, an actions menu, a request view,
 * a progress bar, two text views and a touch-intercepting layout. It has no nested bindings and no
 * binding logic; a subclass supplies the views and the rebind methods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.epg.EpgView;
import com.bradatra.android.mamo.ui.views.RequestView;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu;

public abstract class EpgPageBinding extends ViewDataBinding {
	public final FloatingActionsMenu actionsMenu;
	public final FrameLayout frame;
	public final ProgressBar progressBar;
	public final RequestView epgRequestView;
	public final EpgView epg;
	public final LinearLayout listLayout;
	public final BradatraTextView primaryText;
	public final BradatraTextView secondaryText;
	public final TouchInterceptingLayout touchLayout;
	/**
	 * Stores each argument once in a final field after ViewDataBinding's constructor runs.
	 * Arguments are matched by position, and primaryText and secondaryText share a type, so
	 * swapping them compiles but binds the wrong views.
	 */
	public EpgPageBinding(final Object bindingComponent, final View root,
	                      final int localFieldCount,
	                      final EpgView epg, final FloatingActionsMenu actionsMenu, final FrameLayout frame, final ProgressBar progressBar, final RequestView epgRequestView, final LinearLayout listLayout, final BradatraTextView primaryText, final BradatraTextView secondaryText, final TouchInterceptingLayout touchLayout) {
		super(bindingComponent, root, localFieldCount);
		this.epg = epg;
		this.actionsMenu = actionsMenu;
		this.frame = frame;
		this.progressBar = progressBar;
		this.epgRequestView = epgRequestView;
		this.listLayout = listLayout;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.touchLayout = touchLayout;
	}

}
