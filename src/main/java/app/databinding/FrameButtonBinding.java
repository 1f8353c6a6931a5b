/*
 * Abstract binding base that holds a FrameLayout and a Button supplied by a subclass, which also
 * passes the local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameButtonBinding extends ViewDataBinding {

    public final FrameLayout seeAllView;

    public final Button showMoreBtn;

    public FrameButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeAllView = frame;
        this.showMoreBtn = button;
    }

}
