/*
 * Abstract binding base holding an underline button and its label text view; subclasses map both
 * from their layout and pass them to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class UnderlineButtonBinding extends ViewDataBinding {

    public final UnderlineButton underlineButton;
    public final BradatraTextView labelText;

    public UnderlineButtonBinding(Object bindingComponent, View root, int localFieldCount, UnderlineButton underlineButton, BradatraTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.underlineButton = underlineButton;
        this.labelText = labelText;
    }

}
