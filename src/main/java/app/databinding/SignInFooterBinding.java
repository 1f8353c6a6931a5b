/*
 * Abstract holder for a sign-in footer layout, keeping its auth button, message text, underline
 * link button and LinearLayout container as final fields. The constructor copies the four views
 * and passes the component, root and local field count to ViewDataBinding; nothing is bound or
 * observed here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class SignInFooterBinding extends ViewDataBinding {

    public final AuthButton signInButton;
    public final BradatraTextView messageView;
    public final UnderlineButton linkButton;
    public final LinearLayout footerLayout;

    /**
     * No argument is checked, so the fields hold exactly what the caller passes, null included.
     */
    public SignInFooterBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               AuthButton signInButton,
                               BradatraTextView messageView,
                               UnderlineButton linkButton,
                               LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.messageView = messageView;
        this.linkButton = linkButton;
        this.footerLayout = footerLayout;
    }
}
