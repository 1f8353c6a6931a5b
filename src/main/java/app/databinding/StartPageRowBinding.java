/*
 * Binds one start-page row: a relative layout whose includes supply a see-all header binding and a
 * loading-view binding, plus a recycler view found by id. A full rebind paints the row background
 * with a theme color and then runs the pending work of both child bindings. Two observable local
 * fields are declared to the parent. A change reported for either sets its own low bit, which
 * keeps the row pending without re-running the background step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class StartPageRowBinding extends ListSectionBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		// Four slots: the root at 0 carries both includes at 1 and 2, and the list sits at 3.
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		includedLayouts.setIncludes(0, new String[]{"row_start_page_item_see_all_header",
						"start_page_card_loading_view"}, new int[]{1, 2},
				new int[]{AppResources.LayoutIds.row_start_page_item_see_all_header,
						AppResources.LayoutIds.start_page_card_loading_view});
		viewIds = new SparseIntArray();
		viewIds.put(AppResources.ViewIds.startPageRowRv, 3);
	}

	public final RelativeLayout rootLayout;
	public long dirtyFlags;

	public StartPageRowBinding(final DataBindingComponent bindingComponent,
	                           final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 covers only this binding's background; the includes are reset by their own invalidateAll()
			// calls.
			dirtyFlags = 4L;
		}
		textPair.invalidateAll();
		moduleError.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 4L) != 0L) {
			final View localView = rootLayout;
			ViewColorKt.applyBackgroundColor(localView, localView.getResources()
					.getString(StringResources.StringIds.secondary_tint_0_theme_color));
		}
		// Child bindings run on every pass, whether or not bit 4 was set, so their own flags
		// decide what they redo.
		ViewDataBinding.executeBindingsOn(textPair);
		ViewDataBinding.executeBindingsOn(moduleError);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (textPair.hasPendingBindings()) {
			return true;
		}
		if (moduleError.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public StartPageRowBinding(final DataBindingComponent bindingComponent,
	                           final View root, final Object[] objects) {
		super(bindingComponent, root, 2, (ModuleErrorBinding) objects[2], (TextPairLayoutBase) objects[1], (RecyclerView) objects[3]);
		dirtyFlags = -1L;
		rootLayout = (RelativeLayout) objects[0];
		rootLayout.setTag(null);
		setContainedBinding(moduleError);
		setContainedBinding(textPair);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// For fieldId 0 the bit is 1L << localFieldId: local field 0 sets 1 and local field 1 sets
		// 2, so neither collides with bit 4. Returning true tells the framework that a rebind is
		// needed.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L << localFieldId;
			}
			return true;
		}
		return false;
	}
}
