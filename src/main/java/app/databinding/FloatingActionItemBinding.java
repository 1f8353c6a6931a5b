/*
 * Declares the typed holder for a floating action item layout. It exposes the layout's frame
 * container and title view, and offers static inflate helpers that build the holder from the
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class FloatingActionItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BradatraTextView title;

    /**
     * Subclasses must pass the container before the title.
     */
    public FloatingActionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, BradatraTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }
    @NonNull
    public static FloatingActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FloatingActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding as this type. When attachToRoot is true, the
        // inflated view is added to root.
        return ViewDataBinding.<FloatingActionItemBinding>inflateInternal(inflater, LayoutIds.view_floating_action_item, root, attachToRoot, component);
    }
}
