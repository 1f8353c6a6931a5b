/*
 * Keeps final references to the views of an inflated layout so subclasses can reach them directly.
 * Each reference is set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Abstract holder for the welcome screen: its title and subtitle labels, image, login and sign-up
 * buttons, and the container its footer is inflated into.
 */
public abstract class AuthFormBinding3 extends ViewDataBinding {
    public final AuthButton loginButton;
    public final AuthButton signupButton;
    public final LinearLayout footerContainer;
    public final BradatraTextView welcomeLabel;
    public final ImageView imageView;
    public final BradatraTextView welcomeSubLabel;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view reference exactly as passed in.
     */
    public AuthFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, AuthButton loginButton, AuthButton signupButton, LinearLayout footerContainer, BradatraTextView welcomeLabel, ImageView imageView, BradatraTextView welcomeSubLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.footerContainer = footerContainer;
        this.welcomeLabel = welcomeLabel;
        this.imageView = imageView;
        this.welcomeSubLabel = welcomeSubLabel;
    }
}
