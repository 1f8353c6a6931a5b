/*
 * Concrete binding for a collapsing viewable page with three included layouts. It maps fourteen
 * slots onto its superclass, registers the three included bindings as children, and on a full
 * invalidation sets background, tint and card colours from string resources. Afterwards it always
 * runs each child's pending bindings. mDirtyFlags uses bits 0 to 2 for change reports from the
 * three children and bit 3 (0x8) for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bradatra.android.mamo.ui.views.RequestView;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class ViewableBinding extends CollapsingPageBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Holds bits 0 to 2 for the three included bindings' change flags and bit 3 (0x8) for a full
	 * invalidation.
	 */
	public long mDirtyFlags = -1L;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(14);
		// Slot 1, the coordinator layout, includes two layouts into slots 9 and 10; slot 2, the
		// collapsing toolbar, includes one into slot 8. That is why those three slots are cast to
		// binding types.
		sIncludes.setIncludes(1, new String[]{"viewable_content", "viewable_header_play_button"}, new int[]{9, 10}, new int[]{LayoutIds.viewable_content, LayoutIds.viewable_header_play_button});
		sIncludes.setIncludes(2, new String[]{"viewable_toolbar"}, new int[]{8}, new int[]{LayoutIds.viewable_toolbar});
		sViewsWithIds = new SparseIntArray();
		// Slots 11 to 13 come from view ids; the remaining plain view slots are found by tag, and
		// the constructor clears those tags.
		sViewsWithIds.put(ViewIds.viewableAppBarLayout, 11);
		sViewsWithIds.put(ViewIds.viewableHeaderContainer, 12);
		sViewsWithIds.put(ViewIds.viewableRequestView, 13);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The page is pending if it or any of its three children has work.
		if (footerLayout.hasPendingBindings()) {
			return true;
		}
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		if (navigationLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public ViewableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
	}
	public ViewableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 3 reserves one observed field per included binding, which pushes the
		// full-invalidation flag to 0x8.
		super(bindingComponent, root, 3
			, (AppBarLayout) bindings[11]
			, (CollapsingToolbarLayout) bindings[2]
			, (CardListBaseBinding) bindings[9]
			, (CoordinatorLayout) bindings[1]
			, (FrameLayout) bindings[12]
			, (ProgressBar) bindings[3]
			, (EmptyBinding) bindings[10]
			, (RequestView) bindings[13]
			, (CardView) bindings[4]
			, (ImageTextBaseBinding) bindings[8]
			, (TouchInterceptingLayout) bindings[0]
			, (ImageView) bindings[6]
			, (ImageView) bindings[7]
			, (ConstraintLayout) bindings[5]
			);
		this.collapsingToolbar.setTag(null);
		// Each setContainedBinding registers a child so its changes reach onFieldChange under its
		// own local field id.
		setContainedBinding(headerLayout);
		this.coordinatorLayout.setTag(null);
		this.progressBar.setTag(null);
		setContainedBinding(navigationLayout);
		this.cardView.setTag(null);
		setContainedBinding(footerLayout);
		this.touchInterceptingLayout.setTag(null);
		this.posterImage.setTag(null);
		this.backImage.setTag(null);
		this.webViewNavigationBar.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Also invalidates all three children, so a single call restyles the whole page.
				mDirtyFlags = 0x8L;
		}
		footerLayout.invalidateAll();
		headerLayout.invalidateAll();
		navigationLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only 0x8 triggers this block. A child's change bit, such as 0x4 for local field 2, skips
		// it and only leads to the child passes below.
		if ((dirtyFlags & 0x8L) != 0) {
				ViewColorKt.applyBackgroundColor(this.coordinatorLayout, this.coordinatorLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
				ViewColorKt.applyProgressBarTint(this.progressBar, this.progressBar.getResources().getString(StringIds.primary_color));
				ViewColorKt.applyCardBackgroundColor(this.cardView, this.cardView.getResources().getString(StringIds.secondary_tint_0_theme_color));
				ViewColorKt.applyImageTint(this.posterImage, this.posterImage.getResources().getString(StringIds.primary_color));
				ViewColorKt.applyImageTint(this.backImage, this.backImage.getResources().getString(StringIds.primary_color));
				ViewColorKt.applyBackgroundColor(this.webViewNavigationBar, this.webViewNavigationBar.getResources().getString(StringIds.primary_tint_0_theme_color));
		}
		// The three child passes run after this binding's own styling on every pass, regardless of
		// the flags.
		ViewDataBinding.executeBindingsOn(footerLayout);
		ViewDataBinding.executeBindingsOn(headerLayout);
		ViewDataBinding.executeBindingsOn(navigationLayout);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Field id 0 means the whole child changed. Local field 2 sets 1L << 2 = 0x4, and
		// returning true records that a rebind is needed.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << localFieldId;
			}
			return true;
		}
		return false;
	}
}
