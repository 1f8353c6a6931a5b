package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Abstract holder for a two-button authentication form with title, image and subtitle.
 */
public abstract class AuthFormBinding3 extends ViewDataBinding {
    public final AuthButton leftButton;
    public final AuthButton rightButton;
    public final LinearLayout buttonContainer;
    public final BradatraTextView titleView;
    public final ImageView imageView;
    public final BradatraTextView subtitleView;

    /**
     * The argument order is positional, so subclasses must pass the views from their bindings
     * array in exactly this order.
     */
    public AuthFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, AuthButton leftButton, AuthButton rightButton, LinearLayout buttonContainer, BradatraTextView titleView, ImageView imageView, BradatraTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
}
