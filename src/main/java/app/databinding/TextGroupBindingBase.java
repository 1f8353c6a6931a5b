/*
 * Abstract base that stores the footer's six views in final public fields, set once by the
 * subclass in constructor order; it adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Abstract base for the channel picker footer (layout_channel_picker_footer): title, subtitle and
 * message texts, the message container and the done text on a RelativeLayout root.
 */
public abstract class TextGroupBindingBase extends ViewDataBinding {
    public final BradatraTextView doneButton;
    public final BradatraTextView counterText;
    public final LinearLayout messageContainer;
    public final BradatraTextView messageText;
    public final RelativeLayout rootLayout;
    public final BradatraTextView titleText;

    public TextGroupBindingBase(Object bindingComponent, View root, int localFieldCount,
            BradatraTextView doneButton, BradatraTextView counterText, LinearLayout messageContainer,
            BradatraTextView messageText, RelativeLayout rootLayout, BradatraTextView titleText) {
        // Four parameters share one text-view type, so swapping doneButton and counterText, for
        // example, compiles but gives each field the other's view.
        super(bindingComponent, root, localFieldCount);
        this.doneButton = doneButton;
        this.counterText = counterText;
        this.messageContainer = messageContainer;
        this.messageText = messageText;
        // rootLayout is a RelativeLayout field kept apart from the binding's root View passed to
        // super.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
