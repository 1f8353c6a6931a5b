/*
 * Abstract binding base holding final references to an input form's views: a custom edit text, its
 * RelativeLayout container, a text-input layout wrapper and an icon image. Subclasses look the
 * views up and must pass them to the constructor in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding2 extends ViewDataBinding {

    public final com.bradatra.android.mamo.ui.views.AuthEditText inputText;
    public final RelativeLayout inputContainer;
    public final com.bradatra.android.mamo.ui.views.AuthTextInputLayout inputLayout;

    public final ImageView iconView;

    public AuthFormBinding2(Object bindingComponent, View root
            , int localFieldCount
            , com.bradatra.android.mamo.ui.views.AuthEditText inputText
            , RelativeLayout inputContainer
            , com.bradatra.android.mamo.ui.views.AuthTextInputLayout inputLayout
            , ImageView iconView
    ) {
        // The base class gets the root view and local field count first; the view references are
        // assigned after it returns.
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.inputContainer = inputContainer;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
    }
}
