/*
 * Abstract binding base that gives subclasses typed access to six views of one form layout:
 * labels, a close button, an action button and an input row. A concrete subclass maps the inflated
 * views and implements the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AuthLayoutBinding extends ViewDataBinding {
    public final AuthButton authButton;
    public final BradatraTextView titleView;
    public final ImageButton closeButton;
    public final BradatraTextView errorMessageTextView;
    public final BradatraTextView promptView;
    public final LinearLayout inputLinearLayout;

    /**
     * ViewDataBinding sizes its observer slots from the local field count. The view arguments are
     * stored unchanged.
     */
    public AuthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AuthButton authButton, BradatraTextView titleView, ImageButton closeButton, BradatraTextView errorMessageTextView, BradatraTextView promptView, LinearLayout inputLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authButton = authButton;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.errorMessageTextView = errorMessageTextView;
        this.promptView = promptView;
        this.inputLinearLayout = inputLinearLayout;
    }
}
