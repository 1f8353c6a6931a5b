package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Base binding for a layout pairing one icon with one text view.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView icon;

    public final BradatraTextView text;

    /**
     * Holds the two views as passed; it applies no styling.
     */
    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, BradatraTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
