/*
 * Holds the views of a layout with an auth button, an icon and three text views as final public
 * fields. Subclasses such as PromoBannerBinding2 find those views, pass them in, then style them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class AbstractAuthBinding extends ViewDataBinding {

    public final AuthButton authButton;
    public final BradatraTextView primaryText;
    public final ImageView icon;
    public final BradatraTextView secondaryText;
    public final BradatraTextView tertiaryText;
    /**
     * Only stores the given views and forwards the first three arguments to ViewDataBinding. Each
     * argument must already be the matching view. PromoBannerBinding2 passes 0 as localFieldCount.
     */
    public AbstractAuthBinding(Object bindingComponent, View root, int localFieldCount
        , AuthButton authButton
        , BradatraTextView primaryText
        , ImageView icon
        , BradatraTextView secondaryText
        , BradatraTextView tertiaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authButton = authButton;
        this.primaryText = primaryText;
        this.icon = icon;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
