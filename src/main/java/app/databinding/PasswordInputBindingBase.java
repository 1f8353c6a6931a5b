/*
 * Holds the views of a password input layout as final fields: an edit field, its input layout, a
 * label, a show button and an icon. Callers obtain it through the static inflate methods. Those
 * methods always load the auth password input layout resource and cast the resulting binding to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class PasswordInputBindingBase extends ViewDataBinding {

    public final AuthEditText passwordEdit;
    public final AuthTextInputLayout passwordLayout;
    public final BradatraTextView labelView;
    public final UnderlineButton showButton;
    public final ImageView iconView;
    /**
     * Stores the views as given, without checking them. localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    public PasswordInputBindingBase(Object bindingComponent, View root, int localFieldCount
        , AuthEditText passwordEdit
        , AuthTextInputLayout passwordLayout
        , BradatraTextView labelView
        , UnderlineButton showButton
        , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.labelView = labelView;
        this.showButton = showButton;
        this.iconView = iconView;
    }

    /**
     * Delegates with a null binding component, so both overloads end in inflateInternal with the
     * same layout resource.
     */
    public static PasswordInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * attachToRoot decides whether the inflated view is added to root. The cast fails if that
     * layout binds to a class outside this hierarchy.
     */
    public static PasswordInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PasswordInputBindingBase)inflateInternal(inflater, LayoutIds.auth_password_input_layout, root, attachToRoot, bindingComponent);
    }
}
