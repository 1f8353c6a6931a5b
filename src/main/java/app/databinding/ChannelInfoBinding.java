/*
 * Holds the views of a channel info layout in final fields: a constraint root, four text views, an
 * icon and a divider, each set once by the constructor from arguments that a subclass passes in,
 * with no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ChannelInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BradatraTextView titleText;

    @NonNull
    public final BradatraTextView subtitleText;

    @NonNull
    public final BradatraTextView captionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BradatraTextView footerText;

    /**
     * Typed as a plain View, so a view of any class can be passed in for the divider.
     */
    @NonNull
    public final View dividerView;

    /**
     * Four parameters are BradatraTextView, and their order must match the subclass call: title,
     * subtitle, caption, then footer after the icon.
     */
    public ChannelInfoBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , BradatraTextView titleText
            , BradatraTextView subtitleText
            , BradatraTextView captionText
            , ImageView iconImage
            , BradatraTextView footerText
            , View dividerView
    ) {
        // localFieldCount is handed to the base binding, which sizes its observed-field tracking
        // from it, before the seven references are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }
}
