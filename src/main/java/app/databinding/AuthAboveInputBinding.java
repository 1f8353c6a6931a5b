/*
 * Holds the two text views of the auth_above_input layout and inflates that layout, returning the
 * binding the library creates for it cast to this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class AuthAboveInputBinding extends ViewDataBinding {

    // views
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView subtitleText;

    /**
     * The views arrive already found; the constructor stores them only after the base class has
     * recorded the component, the root and the field count.
     */
    public AuthAboveInputBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
        , com.bradatra.android.mamo.common.views.BradatraTextView subtitleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // binding inflate methods
    public static AuthAboveInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static AuthAboveInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; if that binding is not of
        // this type, the cast throws ClassCastException.
        return (AuthAboveInputBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, LayoutIds.auth_above_input, root, attachToRoot, bindingComponent);
    }

}
