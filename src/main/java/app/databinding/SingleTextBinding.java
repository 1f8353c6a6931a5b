/*
 * Declares the binding type for a layout holding one text view, and stores the final reference a
 * concrete subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final BradatraTextView textView;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                BradatraTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
