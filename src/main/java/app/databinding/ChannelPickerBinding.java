/*
 * Binds the channel picker page. It maps the inflated view tree into a seven-slot array, hands
 * most entries to the PageContentBinding constructor and keeps the root layout and an accent view
 * itself; two included layouts become child bindings. A rebind applies two theme colors read from
 * string resources, then runs the pending bindings of both children. invalidateAll(),
 * executeBindings() and hasPendingBindings() read or write dirtyFlags under the instance lock, so
 * they agree on one flag word. No variables or observable fields are bound, so the theme pass is
 * the only work this class adds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.ui.views.RequestView;

public class ChannelPickerBinding extends PageContentBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIds;

	static {
		// Seven slots match the count passed to mapBindings(). Slot 0, the root, carries the two
		// includes at slots 2 and 3, so their bindings land there in the mapped array.
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		includedLayouts.setIncludes(0, new String[]{"channel_picker_top", "layout_channel_picker_footer"},
				new int[]{2, 3}, new int[]{AppResources.LayoutIds.channel_picker_top,
						AppResources.LayoutIds.layout_channel_picker_footer});
		// Views found by id rather than by binding tag go to slots 4 to 6.
		viewIds = new SparseIntArray();
		viewIds.put(AppResources.ViewIds.ChannelPickerContainer, 4);
		viewIds.put(AppResources.ViewIds.channelPickerRecyclerView, 5);
		viewIds.put(AppResources.ViewIds.channelPickerRequestView, 6);
	}

	public final View accentView;

	public final LinearLayout rootLayout;
	public long dirtyFlags;

	/**
	 * Delegates to the array constructor; mapBindings() walks root once and returns the seven
	 * mapped views and include bindings.
	 */
	public ChannelPickerBinding(final DataBindingComponent bindingComponent, final View root) {
		this(
				bindingComponent,
				root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts,
						viewIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 marks this binding's own theme colors; the included bindings keep their own
			// flags and are reset through their own invalidateAll() calls.
			dirtyFlags = 4L;
		}
		channelPickerTop.invalidateAll();
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Only runs after invalidateAll() sets bit 4, so the theme string lookups happen once per full rebind
		// rather than on every pass.
		if ((dirtyFlags & 4L) != 0L) {
			final View localView = rootLayout;
			ViewColorKt.applyBackgroundColor(localView, localView.getResources()
					.getString(StringResources.StringIds.secondary_tint_0_theme_color));
			final View localView2 = accentView;
			ViewColorKt.applyBackgroundColor(localView2, localView2.getResources()
					.getString(StringResources.StringIds.accent_theme_color));
		}
		ViewDataBinding.executeBindingsOn(channelPickerTop);
		ViewDataBinding.executeBindingsOn(header);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Besides the local flag word, only the two contained bindings are polled; if either one
		// is pending, the whole page is pending.
		if (channelPickerTop.hasPendingBindings()) {
			return true;
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public ChannelPickerBinding(final DataBindingComponent bindingComponent, final View root,
	                            final Object[] objects) {
		// Slots 0 and 1 are not passed up; they become rootLayout and accentView below.
		super(bindingComponent, root, 2, (FrameLayout) objects[4], (PlainBaseBinding) objects[2], (RecyclerView) objects[5], (RequestView) objects[6], (TextGroupBindingBase) objects[3]);
		// Starts with every bit set; invalidateAll() at the end narrows this to bit 4 before the first
		// execution.
		dirtyFlags = -1L;
		setContainedBinding(channelPickerTop);
		setContainedBinding(header);
		rootLayout = (LinearLayout) objects[0];
		rootLayout.setTag(null);
		accentView = (View) objects[1];
		accentView.setTag(null);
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
