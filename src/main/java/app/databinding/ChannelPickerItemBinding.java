/*
 * Abstract binding for a grid item with an image and a toggle. It also offers static factories
 * that inflate the item layout and return the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.ui.views.CircleToggleButton;

public abstract class ChannelPickerItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final CircleToggleButton toggleButton;

    public ChannelPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CircleToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.toggleButton = toggleButton;
    }

    public static ChannelPickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fetches the default binding component but passes null to the four-argument overload,
        // which does the actual inflation.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChannelPickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only if attachToRoot is
        // true. The cast throws ClassCastException if that layout's binding is not of this type.
        return (ChannelPickerItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.channel_picker_grid_item, root, attachToRoot, bindingComponent);
    }
}
