/*
 * Abstract binding base for an actions section with a root LinearLayout, plus static factories
 * that inflate that layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ViewableActionsSectionBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public ViewableActionsSectionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ViewableActionsSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but the binding is inflated without one.
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so both overloads end in the same inflation
        // path.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewableActionsSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and attaches it to root when attachToRoot is true;
        // the cast throws ClassCastException if the layout's binding is not this type.
        return (ViewableActionsSectionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.viewable_actions_section, root, attachToRoot, bindingComponent);
    }
}
