/*
 * Binding for a three-slot layout that tints one image from a string resource. mapBindings fills
 * the array, and the array constructor passes slot 2 to CircleLogoLayoutLightBinding while keeping
 * slots 0 and 1 itself. executeBindings applies the tint whenever bit 0x1 of dirtyFlags is set.
 * invalidateAll, executeBindings and hasPendingBindings share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

public class ChannelLogoBinding extends CircleLogoLayoutLightBinding {
public long dirtyFlags = -1L;

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		// Slot 2 is found through this view ID; slots 0 and 1 become rootLayout and logoView.
		viewIds.put(ViewIds.channelLogoIv, 2);
	}
	public final ConstraintLayout rootLayout;

	public final ImageView logoView;

	public ChannelLogoBinding(DataBindingComponent component, View view) {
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The tint goes to logoView from slot 1, not to the ImageView from slot 2 that was handed
		// to the superclass.
		if ((dirtyFlags & 0x1L) != 0L) {
			String rStringString = logoView.getResources().getString(StringIds.secondary_tint_0_color);
			ViewColorKt.applyImageTint(this.logoView, rStringString);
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

	public ChannelLogoBinding(DataBindingComponent bindingComponent,
	                          View view,
	                          Object[] bindings) {
		super(bindingComponent, view, 0
				, (ImageView) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.logoView = (ImageView) bindings[1];
		this.logoView.setTag(null);
		setRootTag(view);
		// Replaces the initial -1L with 0x1 and requests the first rebind.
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
