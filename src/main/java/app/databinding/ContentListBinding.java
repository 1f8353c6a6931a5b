/*
 * Concrete binding for a list screen with a toolbar. It locates the root LinearLayout, toolbar,
 * title and content frame in an inflated view tree, then feeds string resources to ViewColorKt
 * helpers for background, tint and text colour. Dirty state lives in mDirtyFlags: invalidateAll
 * sets it, executeBindings reads and clears it, and hasPendingBindings reports it. The layout has
 * no variables and no observed fields, so bit 0x1 is the only flag used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class ContentListBinding extends FrameToolbarBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and each
	 * executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only slot 3, the content frame, is found by view id; slots 0 to 2 are found through
		// tags, which the constructor then clears with setTag(null).
		sViewsWithIds.put(ViewIds.contentListFragment, 3);
	}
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

	public ContentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Four slots: 0 root layout, 1 toolbar, 2 title text, 3 content frame, matching the casts
		// in the next constructor.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}
	public ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (FrameLayout) bindings[3]
			, (BaseThemedToolbar) bindings[1]
			, (BradatraTextView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbar.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so the first pass applies the colours.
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
		synchronized (this) {
			// The flags are copied and cleared under the lock. An invalidateAll that arrives
			// during the pass sets the bit again and requests another rebind, so it is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// After one pass the flag is 0, so later passes skip these calls until invalidateAll runs
		// again.
		if ((dirtyFlags & 0x1L) != 0) {
				ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
				ViewColorKt.applyBackgroundColor(this.toolbar, this.toolbar.getResources().getString(StringIds.toolbar_background_theme_color));
				ViewColorKt.applyToolbarTint(this.toolbar, this.toolbar.getResources().getString(StringIds.toolbar_tint_theme_color));
				ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.toolbar_tint_theme_color));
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
