/*
 * Holds the parts of a section layout as final fields, so subclasses and callers reach them
 * without lookups. These are title and subtitle texts, header and content containers, a
 * RecyclerView, and an included RelativeLayoutTextBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class RecyclerSectionBindingBase2 extends ViewDataBinding {

    public final BradatraTextView titleView;
    public final BradatraTextView subtitleView;
    public final LinearLayout headerContainer;
    public final LinearLayout contentContainer;
    public final RelativeLayoutTextBinding includedSection;
    public final RecyclerView recycler;
    /**
     * includedSection is a nested binding, not a view. In the subclasses shown, nested bindings
     * are registered with setContainedBinding and run from executeBindings.
     */
    public RecyclerSectionBindingBase2(Object bindingComponent, View root, int localFieldCount
        , BradatraTextView titleView
        , BradatraTextView subtitleView
        , LinearLayout headerContainer
        , LinearLayout contentContainer
        , RelativeLayoutTextBinding includedSection
        , RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.includedSection = includedSection;
        this.recycler = recycler;
    }
}
