package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Spinner binding.
 */
public abstract class SpinnerBinding extends ViewDataBinding {
    // views
    public final RelativeLayout rootLayout;
    public final Spinner spinner;
    public final ImageView iconImage;

    /**
     * Constructor.
     *
     * @param _bindingComponent binding component
     * @param _root             root
     * @param _localFieldCount  local field count
     * @param rootLayout        root layout
     * @param spinner           spinner
     * @param iconImage         icon image
     */
    public SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RelativeLayout rootLayout,
                             Spinner spinner,
                             ImageView iconImage) {
        // The field count is passed to the base binding unchanged; each view is stored as passed,
        // with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.iconImage = iconImage;
    }
}
