/*
 * Themes a trailer action: an icon and a text inside a root linear layout. A full rebind applies
 * the primary color string three ways, as the icon's background tint, the icon's image tint and
 * the text color, and sets the text's label key. Dirty state is one bit in dirtyFlags, read and
 * cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class ViewableTrailerBinding extends ViewableActionTrailerSectionBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		// With both tables null, all three views are found by binding tags.
		includedLayouts = null;
		viewIds = null;
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags;

	public ViewableTrailerBinding(final DataBindingComponent bindingComponent,
	                              final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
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
			final View localView = icon;
			ViewColorKt.applyBackgroundTint(localView, localView.getResources()
					.getString(StringResources.StringIds.primary_color));
			final ImageView localView2 = icon;
			ViewColorKt.applyImageTint(localView2, localView2.getResources()
					.getString(StringResources.StringIds.primary_color));
			final BradatraTextView localView3 = textView;
			ViewColorKt.applyBradatraTextColor(localView3, localView3.getResources()
					.getString(StringResources.StringIds.primary_color));
			// The label is given as a key string and is set after the text color.
			ViewColorKt.applyBradatraTextLabel(textView, "viewable_trailer_action");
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

	public ViewableTrailerBinding(final DataBindingComponent bindingComponent,
	                              final View root,
	                              final Object[] objects) {
		// Slots 1 and 2, the ImageView and the text view, go to the parent; slot 0 stays here as
		// rootLayout.
		super(bindingComponent, root, 0, (ImageView) objects[1], (BradatraTextView) objects[2]);
		// invalidateAll() at the end replaces this all-ones value with 1, the only bit
		// executeBindings() checks.
		dirtyFlags = -1L;
		rootLayout = (LinearLayout) objects[0];
		rootLayout.setTag(null);
		icon.setTag(null);
		textView.setTag(null);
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
