/*
 * Declares the abstract holder for a text layout, keeping final references to a relative container
 * and its text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final com.bradatra.android.mamo.common.views.BradatraTextView text;

    /**
     * Takes the text view before the container, the reverse of the field order.
     */
    public TextLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, com.bradatra.android.mamo.common.views.BradatraTextView text, android.widget.RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
        this.container = container;
    }

}
