/*
 * Abstract holder for an auth list layout. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores five final fields, which subclasses supply
 * in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.AuthButton;

public abstract class AuthListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AuthButton authButton;
    public final LinearLayout contentLayout;
    /**
     * Held as a WrapperBinding rather than as a View, so code that needs the included content goes
     * through that object.
     */
    public final WrapperBinding includedLayout;
    public final RecyclerView recyclerView;

    public AuthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView cardView,
                             AuthButton authButton,
                             LinearLayout contentLayout,
                             WrapperBinding includedLayout,
                             RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.authButton = authButton;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }
}
