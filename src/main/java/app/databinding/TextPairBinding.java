/*
 * Abstract binding base holding two text views that a subclass maps from its layout.
 * LoginPromptBinding extends it and styles both texts in its binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TextPairBinding extends ViewDataBinding {
    public final BradatraTextView primaryText;
    public final BradatraTextView secondaryText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, BradatraTextView primaryText, BradatraTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
