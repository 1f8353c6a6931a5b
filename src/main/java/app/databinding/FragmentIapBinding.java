/*
 * Abstract binding base for an in-app purchase screen: header, store-rules, price and description
 * texts, two RecyclerViews and a toolbar. SubscriptionsContentBinding is a subclass that maps
 * these views from its layout's binding array. It must pass them to the constructor in this
 * parameter order, which does not follow their array indices.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class FragmentIapBinding extends ViewDataBinding {

    public final BradatraTextView headerText;
    public final BradatraTextView appStorePlayRules;
    public final BradatraTextView priceText;
    public final BradatraTextView descriptionText;
    public final androidx.recyclerview.widget.RecyclerView inappList;
    public final androidx.recyclerview.widget.RecyclerView subsList;
    public final androidx.appcompat.widget.Toolbar toolbar;
public FragmentIapBinding(Object bindingComponent, View root , int localFieldCount, BradatraTextView headerText, BradatraTextView appStorePlayRules, BradatraTextView priceText, BradatraTextView descriptionText, androidx.recyclerview.widget.RecyclerView inappList, androidx.recyclerview.widget.RecyclerView subsList, androidx.appcompat.widget.Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.appStorePlayRules = appStorePlayRules;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.inappList = inappList;
    this.subsList = subsList;
    this.toolbar = toolbar;
    }
}
