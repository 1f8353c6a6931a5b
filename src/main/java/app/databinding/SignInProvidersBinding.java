/*
 * Themes the divider block between sign-in options: a top divider, an "or" label and a bottom
 * divider around a providers list. The parent LinearContainersBinding receives the outer layout
 * and the list; this class keeps the three middle views. A full rebind colors both dividers with
 * the same tint string, then labels and colors the text. The single dirty bit is cleared under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SignInProvidersBinding extends LinearContainersBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		viewIds = new SparseIntArray();
		// Only the providers list is found by id, at slot 4; slots 0 to 3 are tagged in the
		// layout.
		viewIds.put(AppResources.ViewIds.signInProvidersList, 4);
	}

	public final View topDivider;
	public final BradatraTextView orLabel;
	public final View bottomDivider;
	public long dirtyFlags;

	public SignInProvidersBinding(final DataBindingComponent bindingComponent,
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

		// Both dividers read primary_tint_2_theme_color while the label reads
		// primary_tint_0_theme_color, so changing one tint in a theme leaves the other untouched.
		if ((dirtyFlags & 1L) != 0L) {
			final View localView = topDivider;
			ViewColorKt.applyBackgroundColor(localView, localView.getResources()
					.getString(StringResources.StringIds.primary_tint_2_theme_color));
			ViewColorKt.applyBradatraTextLabel(orLabel, "auth_signin_providers_or");
			final BradatraTextView localView2 = orLabel;
			ViewColorKt.applyBradatraTextColor(localView2, localView2.getResources()
					.getString(StringResources.StringIds.primary_tint_0_theme_color));
			final View localView3 = bottomDivider;
			ViewColorKt.applyBackgroundColor(localView3, localView3.getResources()
					.getString(StringResources.StringIds.primary_tint_2_theme_color));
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

	public SignInProvidersBinding(final DataBindingComponent bindingComponent,
	                              final View root, final Object[] objects) {
		// The parent gets slots 0 and 4 and a localFieldCount of 0; the three views in between are
		// kept here.
		super(bindingComponent, root, 0, (LinearLayout) objects[0], (LinearLayout) objects[4]);
		dirtyFlags = -1L;
		topDivider = (View) objects[1];
		topDivider.setTag(null);
		orLabel = (BradatraTextView) objects[2];
		orLabel.setTag(null);
		bottomDivider = (View) objects[3];
		bottomDivider.setTag(null);
		// firstContainer is the parent's field for objects[0]; its tag is cleared like the others.
		firstContainer.setTag(null);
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
