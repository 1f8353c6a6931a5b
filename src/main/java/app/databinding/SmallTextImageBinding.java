/*
 * Holds two final references, an icon image and a label text view, each set once from a subclass's
 * constructor arguments, with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SmallTextImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BradatraTextView labelText;

    public SmallTextImageBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , BradatraTextView labelText
    ) {
        // localFieldCount goes straight to the base binding before the two views are stored.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
