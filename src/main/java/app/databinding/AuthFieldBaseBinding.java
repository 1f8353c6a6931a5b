/*
 * Declares an abstract binding holding final references to three views of an input field layout,
 * an edit text, its input layout and an icon image, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public abstract class AuthFieldBaseBinding extends ViewDataBinding {
    public final AuthEditText authEditText;
    public final AuthTextInputLayout inputLayout;
    public final ImageView iconView;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores the views as given.
     */
    public AuthFieldBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final AuthEditText authEditText
        , final AuthTextInputLayout inputLayout
        , final ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authEditText = authEditText;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
    }

}
