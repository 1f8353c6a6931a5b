/*
 * Holds a clock view and a label text as final fields for subclasses, which pass both views to the
 * constructor along with their observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.player2.views.AnalogClock;

public abstract class DetailsHeaderBinding extends ViewDataBinding {

    public final AnalogClock clock;
    public final BradatraTextView label;
    public DetailsHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , AnalogClock clock
        , BradatraTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clock = clock;
        this.label = label;
    }
}
