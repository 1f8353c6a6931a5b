/*
 * Abstract binding base for two underline buttons and a text label, stored as public final fields
 * set once in the constructor. LoginBindingImpl keeps an instance as its included terms binding
 * and drives its invalidate, pending and execute calls.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.UnderlineButton;

public abstract class UnderlineButtonsBinding extends ViewDataBinding {
    public final UnderlineButton footerLinkLabel;

    public final BradatraTextView footerLabel;

    public final UnderlineButton secondButton;

    public UnderlineButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      UnderlineButton footerLinkLabel, BradatraTextView footerLabel,
                                      UnderlineButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLinkLabel = footerLinkLabel;
        this.footerLabel = footerLabel;
        this.secondButton = secondButton;
    }
}
