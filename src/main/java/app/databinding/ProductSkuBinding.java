/*
 * Binding for a seven-slot card layout that colours a title, the card background and a footer text
 * from string resources. mapBindings fills slots 4 to 6 by view ID and the rest from the layout.
 * The array constructor passes six views to InfoCardBinding and keeps the outer card from slot 0.
 * executeBindings applies the colours when bit 0x1 of dirtyFlags is set, and invalidateAll and
 * hasPendingBindings share that word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class ProductSkuBinding extends InfoCardBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.skuContainer, 4);
		sViewsWithIds.put(ViewIds.skuFreeTrial, 5);
		sViewsWithIds.put(ViewIds.skuPrice, 6);
	}

	/**
	 * Stays -1L until the constructor's invalidateAll sets it to 0x1; executeBindings then clears
	 * it to 0.
	 */
	public long dirtyFlags = -1L;
	public final CardView cardView3;

	public ProductSkuBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlagsLocal;
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		// Only the inherited cardView from slot 3 gets a background colour. cardView3, the root
		// card from slot 0, is left as inflated.
		if ((dirtyFlagsLocal & 0x1L) != 0L) {
			String rStringStringTitleText = titleText.getResources().getString(StringIds.primary_tint_0_theme_color);
			ViewColorKt.applyBradatraTextColor(this.titleText, rStringStringTitleText);
			String rStringStringCardView = cardView.getResources().getString(StringIds.secondary_color);
			ViewColorKt.applyCardBackgroundColor(this.cardView, rStringStringCardView);
			String rStringStringFooterText = footerText.getResources().getString(StringIds.secondary_color);
			ViewColorKt.applyBradatraTextColor(this.footerText, rStringStringFooterText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public ProductSkuBinding(DataBindingComponent bindingComponent, View view,
	                         Object[] objects) {
		// The argument order is fixed by InfoCardBinding's constructor, and slots 4, 5 and 6 are
		// the ID-mapped views.
		super(bindingComponent,
				view,
				0,
				(ConstraintLayout) objects[4],
				(BradatraTextView) objects[2],
				(BradatraTextView) objects[5],
				(BradatraTextView) objects[6],
				(CardView) objects[3],
				(BradatraTextView) objects[1]
		);
		this.cardView3 = (CardView) objects[0];
		this.cardView3.setTag(null);
		this.titleText.setTag(null);
		this.cardView.setTag(null);
		this.footerText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every variable id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
