/*
 * Abstract holder for a layout with a single text view, which the constructor stores in textView
 * after passing the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {

	public final BradatraTextView textView;

	public SingleTextBinding3(Object _bindingComponent,
	                          View _root,
	                          int _localFieldCount,
	                          BradatraTextView textView) {
		super(_bindingComponent,
				_root,
				_localFieldCount);
		this.textView = textView;
	}

}
