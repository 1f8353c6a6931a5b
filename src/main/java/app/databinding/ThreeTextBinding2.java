/*
 * Abstract base that holds three text views and a nested binding as final fields. They are set
 * from constructor arguments once ViewDataBinding has received the component, root and
 * observed-field count. It maps, themes and observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    public final BradatraTextView primaryText;
    public final BradatraTextView secondaryText;
    public final BradatraTextView tertiaryText;
    /**
     * A binding object, not a view.
     */
    public final EmptyBaseBinding emptyBase;

    public ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , BradatraTextView primaryText
            , BradatraTextView secondaryText
            , BradatraTextView tertiaryText
            , EmptyBaseBinding emptyBase

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.emptyBase = emptyBase;
    }
}
