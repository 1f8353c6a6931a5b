/*
 * Abstract binding base that holds a RecyclerView, its LinearLayout container and a title text
 * view, all supplied by a subclass together with the local field count that ViewDataBinding
 * tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public final BradatraTextView title;

    public RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout container, BradatraTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.title = title;
    }

}
