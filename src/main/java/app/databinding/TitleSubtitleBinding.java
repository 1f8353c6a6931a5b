/*
 * Holds a title and a subtitle text view passed in by the caller, storing both after the base
 * constructor, with no binding logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // views
    public final com.bradatra.android.mamo.common.views.BradatraTextView subtitleText;
    public final com.bradatra.android.mamo.common.views.BradatraTextView titleText;

    public TitleSubtitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bradatra.android.mamo.common.views.BradatraTextView subtitleText
        , com.bradatra.android.mamo.common.views.BradatraTextView titleText
            ) {
        // Fields are assigned by parameter name, so the subtitle coming first in the signature
        // does not swap the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
