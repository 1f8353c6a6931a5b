/*
 * Themes a single show-more button inside a frame: on a full rebind it tints the button
 * background, sets its text color and gives it a label key. The frame and button come from
 * FrameButtonBinding; this class only tracks one dirty bit and clears it under the instance lock
 * in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class DetailsShowMoreBinding extends FrameButtonBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		// Both tables are null because the two views are found by binding tags alone, with no
		// includes and no id lookups.
		includedLayouts = null;
		viewIds = null;
	}

	public long dirtyFlags;

	public DetailsShowMoreBinding(final DataBindingComponent bindingComponent,
	                              final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		if ((dirtyFlags & 1L) != 0L) {
			final View localView = showMoreBtn;
			ViewColorKt.applyBackgroundTint(localView, localView.getResources()
					.getString(StringResources.StringIds.primary_color));
			final Button localView2 = showMoreBtn;
			ViewColorKt.applyButtonTextColor(localView2, localView2.getResources()
					.getString(StringResources.StringIds.secondary_tint_0_color));
			// The label is passed as a key string rather than a resource id.
			ViewColorKt.applyTextLabel(showMoreBtn, "details_show_more");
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

	public DetailsShowMoreBinding(final DataBindingComponent bindingComponent,
	                              final View root,
	                              final Object[] objects) {
		super(bindingComponent, root, 0, (FrameLayout) objects[0], (Button) objects[1]);
		// invalidateAll() at the end of this constructor overwrites -1L, so the first
		// executeBindings() sees exactly 1.
		dirtyFlags = -1L;
		seeAllView.setTag(null);
		showMoreBtn.setTag(null);
		setRootTag(root);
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
