/*
 * Holds a sign-up overlay screen's coordinator, frame, content column and prompt view as final
 * fields. It also holds the nested LayoutToolbarBinding for its app bar, so one binding object
 * gives access to the toolbar's views as well.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.SignupOverlayPromptLayout;

public abstract class SignupOverlayBindingBase extends ViewDataBinding {

    public final CoordinatorLayout coordinator;
    public final FrameLayout frame;
    public final LayoutToolbarBinding appBarSection;
    public final LinearLayout linearContent;
    public final SignupOverlayPromptLayout signupPrompt;
    /**
     * Only stores the arguments. appBarSection is a binding, and its own views are reached through
     * its fields, such as appBarSection.toolbar.
     */
    public SignupOverlayBindingBase(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout coordinator
        , FrameLayout frame
        , LayoutToolbarBinding appBarSection
        , LinearLayout linearContent
        , SignupOverlayPromptLayout signupPrompt
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.frame = frame;
        this.appBarSection = appBarSection;
        this.linearContent = linearContent;
        this.signupPrompt = signupPrompt;
    }
}
