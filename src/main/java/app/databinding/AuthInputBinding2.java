/*
 * Abstract base that holds four views of an input row as final fields: a text field, its
 * container, a text-input layout and an icon. Subclasses supply the views they have mapped. The
 * binding component, root and observed-field count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.AuthEditText;
import com.bradatra.android.mamo.ui.views.AuthTextInputLayout;

public abstract class AuthInputBinding2 extends ViewDataBinding {
    public final AuthEditText inputText;
    public final RelativeLayout inputContainer;
    public final AuthTextInputLayout inputLayout;
    public final ImageView iconView;

    public AuthInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AuthEditText inputText
            , RelativeLayout inputContainer
            , AuthTextInputLayout inputLayout
            , ImageView iconView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.inputContainer = inputContainer;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
    }
}
