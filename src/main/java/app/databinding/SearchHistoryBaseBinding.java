/*
 * Declares an abstract binding with final references to two text views, clearText and titleText,
 * and the linear layout listContainer, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SearchHistoryBaseBinding extends ViewDataBinding {
    public final BradatraTextView clearText;
    public final LinearLayout listContainer;
    public final BradatraTextView titleText;

    /**
     * The two text views share a type, so their argument order must not be swapped.
     */
    public SearchHistoryBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final BradatraTextView clearText
        , final LinearLayout listContainer
        , final BradatraTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clearText = clearText;
        this.listContainer = listContainer;
        this.titleText = titleText;
    }

}
