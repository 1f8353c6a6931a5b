/*
 * Concrete binding for a watchlist action row: a LinearLayout root with an icon and a text. It
 * maps three slots onto ViewableActionWatchlistSectionBinding and, on a full invalidation, tints
 * the icon, sets the text label and colours the text. mDirtyFlags carries the single 0x1 flag, and
 * there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class WatchlistActionBinding extends ViewableActionWatchlistSectionBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id map, all three slots are found only through their tags, which the constructor
	 * clears.
	 */
	public static final SparseIntArray sViewsWithIds = null;
	public long mDirtyFlags = -1L;
	@NonNull
	public final LinearLayout rootLayout;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public WatchlistActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Three slots: 0 root layout, 1 icon, 2 text.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}
	public WatchlistActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passed in the superclass's order, icon then text, so bindings[1] becomes actionIcon and
		// bindings[2] becomes actionText.
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (BradatraTextView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionIcon.setTag(null);
		this.actionText.setTag(null);
		setRootTag(root);
		// Sets 0x1 and requests a rebind, so the label and colours are applied on the first pass.
		this.invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock lets a concurrent invalidateAll set 0x1 again for a
		// later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
				ViewColorKt.applyBackgroundTint(this.actionIcon, this.actionIcon.getResources().getString(StringIds.primary_color));
				// The label is given as a key string for applyBradatraTextLabel to resolve.
				ViewColorKt.applyBradatraTextLabel(this.actionText, "viewable_watchlist_action");
				// The text colour is set after the label, from the same primary_color resource
				// used for the icon tint.
				ViewColorKt.applyBradatraTextColor(this.actionText, this.actionText.getResources().getString(StringIds.primary_color));
		}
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
