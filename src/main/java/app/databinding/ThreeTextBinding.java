/*
 * Holds three text views for a subclass that supplies them and the binding logic; the constructor
 * stores them in the given order after ViewDataBinding's own constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
	public final BradatraTextView firstText;
	public final BradatraTextView secondText;
	public final BradatraTextView thirdText;
	public ThreeTextBinding(final Object bindingComponent, final View root,
	                        final int localFieldCount,
	                        final BradatraTextView firstText, final BradatraTextView secondText, final BradatraTextView thirdText) {
		super(bindingComponent, root, localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

}
