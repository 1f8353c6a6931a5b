/*
 * Binding whose root RelativeLayout wraps one included layout. The static includes table tells
 * mapBindings to put the included layout's binding in slot 1, which the superclass stores as
 * innerBinding. invalidateAll, executeBindings and hasPendingBindings each handle this binding's
 * own dirtyFlags and then forward to innerBinding, so the row and its content refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.LayoutIds;

public class FavouritesRowBinding extends WrapperBinding {
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewIds;

	public long dirtyFlags = -1L;
	public final RelativeLayout rowLayout;

	public FavouritesRowBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This binding uses bit 0x2 of dirtyFlags, and executeBindings tests that same bit.
			dirtyFlags = 0x2L;
		}
		innerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		if ((dirtyFlags & 0x2L) != 0L) {
			String rStringString = rowLayout.getResources().getString(StringIds.secondary_tint_0_theme_color);
			ViewColorKt.applyBackgroundColor(this.rowLayout, rStringString);
		}
		// Sits outside the flag check, so the included binding gets its pass on every call, even
		// when this row has nothing dirty.
		ViewDataBinding.executeBindingsOn(innerBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (innerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public FavouritesRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 1
				, (ImageCaptionBinding) bindings[1]
		);
		this.rowLayout = (RelativeLayout) bindings[0];
		this.rowLayout.setTag(null);
		// Links innerBinding to this binding before the rebind requested below.
		setContainedBinding(innerBinding);
		setRootTag(view);
		invalidateAll();
	}

	static {
		includes = new ViewDataBinding.IncludedLayouts(2);
		// Slot 0, the root, hosts one include, and that include's binding goes to slot 1 of the
		// two-slot array.
		includes.setIncludes(0, new String[]{"row_start_page_item_favourites_header_content"},
				new int[]{1},
				new int[]{LayoutIds.row_start_page_item_favourites_header_content});
		viewIds = null;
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
