/*
 * Declares the binding type for a title block. It keeps final references to a title text view, a
 * subtitle text view and a progress bar, all supplied by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class TitleBinding extends ViewDataBinding {
    public final BradatraTextView titleView;
    public final BradatraTextView subtitleView;
    public final ProgressBar progressBar;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           BradatraTextView titleView, BradatraTextView subtitleView,
                           ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
    }

}
