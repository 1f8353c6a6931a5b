/*
 * Declares the binding type for a content button layout. It keeps final references to a nested
 * underline buttons binding, a button, a title text view and an icon, all supplied by a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ContentButtonBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final UnderlineButtonsBinding include;
    public final Button button;
    public final BradatraTextView title;
    public final ImageView icon;

    public ContentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   UnderlineButtonsBinding include, Button button,
                                   BradatraTextView title, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.button = button;
        this.title = title;
        this.icon = icon;
    }

}
