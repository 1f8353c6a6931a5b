/*
 * Abstract holder for the views of the purchase button layout, with static helpers that inflate
 * that layout through the data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.viewable_iap_purchase_button, and the
 * three-argument form passes a null component. The result is cast to this type, so the layout must
 * map to a subclass of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class IapPurchaseButtonBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView logoView;
    public final BradatraTextView titleView;
    public final BradatraTextView priceView;
    public final BradatraTextView discountView;
    public final BradatraTextView descriptionView;

    /**
     * Stores the six views exactly as given; the superclass receives the component, root and local
     * field count.
     */
    public IapPurchaseButtonBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ConstraintLayout rootLayout,
                                    ImageView logoView,
                                    BradatraTextView titleView,
                                    BradatraTextView priceView,
                                    BradatraTextView discountView,
                                    BradatraTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.descriptionView = descriptionView;
    }

    public static IapPurchaseButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static IapPurchaseButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding inflated for this layout is not an
        // IapPurchaseButtonBinding. root and attachToRoot keep their usual LayoutInflater meaning.
        return (IapPurchaseButtonBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.viewable_iap_purchase_button,
                root, attachToRoot, component);
    }
}
