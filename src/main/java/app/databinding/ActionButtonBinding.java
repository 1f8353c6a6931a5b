/*
 * Abstract binding base that holds final references to four views of an action-button layout: a
 * root LinearLayout, an image, a button and a message text view. Subclasses find the views and
 * pass them to the constructor, which stores them once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final Button actionButton;
    public final BradatraTextView messageText;

    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView imageView, Button actionButton, BradatraTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

}
