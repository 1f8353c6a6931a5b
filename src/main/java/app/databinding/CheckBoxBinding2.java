/*
 * Abstract binding base that holds one AppCompatCheckBox as a public final field, set once by a
 * subclass constructor on top of the ViewDataBinding state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding2 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public CheckBoxBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
