package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Single layout binding.
 */
public abstract class SingleLayoutBinding2 extends ViewDataBinding {
    // views
    public final LinearLayout rootLayout;

    /**
     * Constructor.
     *
     * @param _bindingComponent binding component
     * @param _root             root
     * @param _localFieldCount  local field count
     * @param rootLayout        root layout
     */
    public SingleLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout rootLayout) {
        // The field count is passed to the base binding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
