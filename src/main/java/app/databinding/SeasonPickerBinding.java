/*
 * Binds the season picker row. It maps five views, passes the recycler view, its layout and the
 * title to RecyclerSectionBinding, and keeps the root layout and an icon. A full rebind tints the
 * icon and colors the title with the same secondary color string. Flags live in one word guarded
 * by the instance lock, and with no variables or observed fields, only invalidateAll() makes work
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SeasonPickerBinding extends RecyclerSectionBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		// The row layout and the episode list are found by id at slots 3 and 4; slots 0 to 2 carry
		// binding tags.
		viewIds = new SparseIntArray();
		viewIds.put(AppResources.ViewIds.seasonPickerLayout, 3);
		viewIds.put(AppResources.ViewIds.episodeRv, 4);
	}

	public final LinearLayout rootLayout;
	public final ImageView iconView;
	public long dirtyFlags;

	public SeasonPickerBinding(final DataBindingComponent bindingComponent,
	                           final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning rather than or-ing bit 1 discards any other pending bits; bit 1 is the
			// only bit executeBindings() tests.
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
			final ImageView localView = iconView;
			ViewColorKt.applyImageTint(localView, localView.getResources()
					.getString(StringResources.StringIds.secondary_color));
			final BradatraTextView localView2 = title;
			ViewColorKt.applyBradatraTextColor(localView2, localView2.getResources()
					.getString(StringResources.StringIds.secondary_color));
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

	public SeasonPickerBinding(final DataBindingComponent bindingComponent,
	                           final View root, final Object[] objects) {
		// With a localFieldCount of 0, nothing observable is registered, which is why
		// onFieldChange() can return false.
		super(bindingComponent, root, 0, (RecyclerView) objects[4], (LinearLayout) objects[3], (BradatraTextView) objects[1]);
		dirtyFlags = -1L;
		rootLayout = (LinearLayout) objects[0];
		rootLayout.setTag(null);
		iconView = (ImageView) objects[2];
		iconView.setTag(null);
		title.setTag(null);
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
