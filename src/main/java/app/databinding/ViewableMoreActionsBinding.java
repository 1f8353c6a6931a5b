/*
 * Abstract binding for the viewable_more_actions_section layout that holds a floating actions menu
 * and a label. Its static inflate helpers inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu;

public abstract class ViewableMoreActionsBinding extends ViewDataBinding {
    public final FloatingActionsMenu actionsMenu;

    public final BradatraTextView label;

    public ViewableMoreActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FloatingActionsMenu actionsMenu, BradatraTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsMenu = actionsMenu;
        this.label = label;
    }

    public static ViewableMoreActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewableMoreActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot,
                                                     Object component) {
        // The cast relies on the layout's binding class extending this type; attachToRoot follows
        // LayoutInflater and adds the inflated view to root when true.
        return (ViewableMoreActionsBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.viewable_more_actions_section, root, attachToRoot, component);
    }
}
