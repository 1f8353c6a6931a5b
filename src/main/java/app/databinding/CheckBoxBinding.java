/*
 * Abstract data-binding base that keeps final references to a CheckBox and its LinearLayout
 * container, set once after ViewDataBinding's constructor runs; a subclass supplies both views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final LinearLayout layout;

    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.layout = layout;
    }
}
