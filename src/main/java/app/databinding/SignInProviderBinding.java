/*
 * Concrete binding for a three-slot card layout with no expressions. mapBindings fills slots 1 and
 * 2 by view ID, and the array constructor gives them to SmallTextImageBinding while keeping the
 * root CardView from slot 0. dirtyFlags only tracks whether a rebind is pending: invalidateAll
 * sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

/**
 * Binding for the sign-in provider card, holding the provider's icon and name.
 */

public class SignInProviderBinding extends SmallTextImageBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.signInProviderIcon, 1);
		viewIds.put(ViewIds.signInProviderName, 2);
	}

	/**
	 * Starts at -1L; after construction it is 0x1 until the first executeBindings.
	 */
	public long dirtyFlags = -1L;
	public final CardView cardView;

	public SignInProviderBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIds));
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
		// nothing to bind, only the pending flags are cleared
		synchronized (this) {
			dirtyFlags = 0L;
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

	public SignInProviderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				, (android.widget.ImageView) bindings[1]
				, (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
		);
		this.cardView = (CardView) bindings[0];
		// Only the root's tag is cleared, since slots 1 and 2 were found by view ID.
		this.cardView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
