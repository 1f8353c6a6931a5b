/*
 * Abstract binding base that keeps two LinearLayout references given by a subclass constructor;
 * the subclass maps the views and sets how many observable local fields the superclass tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainersBinding extends ViewDataBinding {
    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public LinearContainersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout firstContainer, LinearLayout secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
