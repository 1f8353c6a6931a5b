/*
 * Abstract base that holds one text view as a final field. It is set after the binding component,
 * root and observed-field count are forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final BradatraTextView textView;

    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , BradatraTextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
