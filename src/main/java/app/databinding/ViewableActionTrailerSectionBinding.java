/*
 * Abstract binding base for a trailer action section holding an icon and a text view, with static
 * inflate methods. The three-argument inflate passes a null component to the four-argument one,
 * which inflates the viewable_action_trailer_section layout through
 * ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ViewableActionTrailerSectionBinding extends ViewDataBinding {
    public final ImageView icon;

    public final BradatraTextView textView;

    public ViewableActionTrailerSectionBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, ImageView icon, BradatraTextView textView) {
        // Both views are stored as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.textView = textView;
    }

    public static ViewableActionTrailerSectionBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot) {
        // the result is not used; inflation goes on without a binding component
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewableActionTrailerSectionBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot,
                                                              Object component) {
        // A ClassCastException is thrown if the layout's binding is not of this type.
        return ((ViewableActionTrailerSectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.viewable_action_trailer_section, root, attachToRoot, component));
    }
}
