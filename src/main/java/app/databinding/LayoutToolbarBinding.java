/*
 * Holds the app bar, toolbar, sign-in buttons and two images of a toolbar layout as final fields.
 * Subclasses and enclosing bindings, such as SignupOverlayBindingBase through its appBarSection,
 * reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bradatra.android.mamo.ui.views.SigninButtonLayout;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final SigninButtonLayout signinButtons;
    public final Toolbar toolbar;
    public final ImageView logoImage;
    public final ImageView avatarImage;
    /**
     * Only stores the given views and forwards the field count. It does no lookups of its own, so
     * each argument must already be the matching view.
     */
    public LayoutToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , SigninButtonLayout signinButtons
        , Toolbar toolbar
        , ImageView logoImage
        , ImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.signinButtons = signinButtons;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
    }
}
