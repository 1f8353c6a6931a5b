/*
 * Abstract binding base holding a text view and a CheckBox as public final fields; a subclass
 * resolves both views and passes them to the constructor along with the binding component, root
 * and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TextCheckBoxBinding extends ViewDataBinding {
    public final BradatraTextView text;

    public final CheckBox checkBox;

    public TextCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BradatraTextView text, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.checkBox = checkBox;
    }
}
