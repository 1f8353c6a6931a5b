package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the details_header_metadata include of the player overlay. The overlay only
 * invalidates and rebinds it, so it declares no view fields.
 */
public abstract class SeekPositionBinding extends ViewDataBinding {

    public SeekPositionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
