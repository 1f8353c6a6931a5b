/*
 * Concrete binding for a LinearLayout holding three text views. It maps four slots onto its
 * superclass and, on a full invalidation, sets each text colour from a string resource. The first
 * two texts share one colour and the third gets another. mDirtyFlags carries the single 0x1 flag,
 * and there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;

public class TextTripleBinding extends ThreeTextBinding   {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id map, all four slots, the root and the three texts, are found only through their
	 * tags, which the constructor clears.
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

	public TextTripleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}
	public TextTripleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the order 2, 3, 1, so the superclass's first text parameter receives
		// bindings[2], not bindings[1].
		super(bindingComponent, root, 0
			, (BradatraTextView) bindings[2]
			, (BradatraTextView) bindings[3]
			, (BradatraTextView) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		this.thirdText.setTag(null);
		setRootTag(root);
		// Sets 0x1 and requests a rebind, so colours are applied on the first pass.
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
		// Reading and zeroing under the lock means a concurrent invalidateAll re-arms 0x1 for a
		// later pass rather than being cleared by this one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
				ViewColorKt.applyBradatraTextColor(this.firstText, this.firstText.getResources().getString(StringIds.primary_tint_1_theme_color));
				ViewColorKt.applyBradatraTextColor(this.secondText, this.secondText.getResources().getString(StringIds.primary_tint_1_theme_color));
				ViewColorKt.applyBradatraTextColor(this.thirdText, this.thirdText.getResources().getString(StringIds.primary_tint_0_theme_color));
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
