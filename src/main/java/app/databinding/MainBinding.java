/*
 * Declares the binding type for the main screen. It holds final references to a coordinator
 * layout, an included toolbar binding, a relative layout, a sign-up overlay, a tab layout and a
 * view pager, all supplied by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bradatra.android.mamo.ui.views.NotScrollableViewPager;
import com.bradatra.android.mamo.ui.views.SignupOverlayPromptLayout;

public abstract class MainBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final LayoutToolbarBinding toolbar;
    public final RelativeLayout relativeLayout;
    public final SignupOverlayPromptLayout signupOverlay;
    public final TabLayout tabLayout;
    public final NotScrollableViewPager viewPager;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          CoordinatorLayout coordinatorLayout, LayoutToolbarBinding toolbar,
                          RelativeLayout relativeLayout, SignupOverlayPromptLayout signupOverlay,
                          TabLayout tabLayout, NotScrollableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.relativeLayout = relativeLayout;
        this.signupOverlay = signupOverlay;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
