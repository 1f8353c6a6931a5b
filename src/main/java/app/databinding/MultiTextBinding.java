/*
 * Abstract binding base holding two texts, three LinearLayouts and a nested
 * UnderlineButtonsBinding; the constructor calls ViewDataBinding first and then stores each
 * argument once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class MultiTextBinding extends ViewDataBinding {
    public final BradatraTextView titleText;
    public final BradatraTextView subtitleText;
    public final LinearLayout firstLayout;
    public final LinearLayout switchContainer;
    public final LinearLayout thirdLayout;
    public final UnderlineButtonsBinding actionBar;

    public MultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BradatraTextView titleText, BradatraTextView subtitleText, LinearLayout firstLayout
        , LinearLayout secondLayout, LinearLayout thirdLayout, UnderlineButtonsBinding actionBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLayout = firstLayout;
        // The secondLayout argument is stored as switchContainer, so callers pass the switch
        // container as the fourth view argument, after firstLayout.
        this.switchContainer = secondLayout;
        this.thirdLayout = thirdLayout;
        this.actionBar = actionBar;
    }
}
