/*
 * Abstract holder for a layout with one text view; it stores that view for subclasses and adds
 * nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final BradatraTextView titleText;

    public SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, BradatraTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
