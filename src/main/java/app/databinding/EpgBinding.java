/*
 * Concrete binding for an EPG page. It maps nine slots of an inflated tree onto its superclass's
 * views, with a TouchInterceptingLayout at the root. On a full invalidation it sets a text label
 * and two text colours from string resources. mDirtyFlags carries the single 0x1 flag between
 * invalidateAll, executeBindings and hasPendingBindings. There are no variables or observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.epg.EpgView;
import com.bradatra.android.mamo.ui.views.RequestView;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu;

import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class EpgBinding extends EpgPageBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 3 to 8 come from view ids. Slots 0 to 2, the root touch layout and the two text
		// views, are found by tags, and the constructor clears those tags.
		sViewsWithIds.put(ViewIds.epgHolderLayout, 3);
		sViewsWithIds.put(ViewIds.epg, 4);
		sViewsWithIds.put(ViewIds.epgRequestView, 5);
		sViewsWithIds.put(ViewIds.epgToast, 6);
		sViewsWithIds.put(ViewIds.epgLoadingToastPb, 7);
		sViewsWithIds.put(ViewIds.epgFloatingActionsMenu, 8);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public EpgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Nine slots in all; index 0 is the root, which is also what setRootTag receives.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
	}
	public EpgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (EpgView) bindings[4]
			, (FloatingActionsMenu) bindings[8]
			, (FrameLayout) bindings[3]
			, (ProgressBar) bindings[7]
			, (RequestView) bindings[5]
			, (LinearLayout) bindings[6]
			, (BradatraTextView) bindings[2]
			, (BradatraTextView) bindings[1]
			, (TouchInterceptingLayout) bindings[0]
			);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		this.touchLayout.setTag(null);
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
		// Copying and clearing the flags under one lock lets a concurrent invalidateAll set 0x1
		// again for a later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
				// The label is passed as a key string. Both texts take their colours from string
				// resources, not from bound data.
				ViewColorKt.applyBradatraTextLabel(this.primaryText, "error_retry");
				ViewColorKt.applyBradatraTextColor(this.primaryText, this.primaryText.getResources().getString(StringIds.primary_light_color));
				ViewColorKt.applyBradatraTextColor(this.secondaryText, this.secondaryText.getResources().getString(StringIds.primary_tint_1_color));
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
