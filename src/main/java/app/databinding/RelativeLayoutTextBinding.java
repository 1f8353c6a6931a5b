/*
 * Abstract holder that pairs a relative layout container with one text view; it keeps the two
 * references a subclass passes and adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class RelativeLayoutTextBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final BradatraTextView textView;

    public RelativeLayoutTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, BradatraTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
