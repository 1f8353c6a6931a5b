/*
 * Concrete binding for a three-slot web view layout with no expressions. mapBindings finds the
 * WebView and the loading RequestView by ID in slots 1 and 2. The array constructor passes them to
 * WebViewBinding3 and keeps the root RelativeLayout from slot 0. dirtyFlags only records a pending
 * rebind; executeBindings clears it and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.bradatra.android.mamo.ui.views.RequestView;

public class WebViewBinding4 extends WebViewBinding3 {
	public final RelativeLayout rootLayout;
	public static final ViewDataBinding.IncludedLayouts includes = null;

	public static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.webview, 1);
		viewIds.put(ViewIds.webviewLoadingView, 2);
	}

	/**
	 * Starts at -1L and is 0x1 after the constructor until the first executeBindings.
	 */
	public long dirtyFlags = -1L;
	public WebViewBinding4(DataBindingComponent component, View view) {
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
		// nothing to bind, only the pending flags are cleared
		synchronized (this) {
			dirtyFlags = 0L;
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

	public WebViewBinding4(DataBindingComponent bindingComponent,
	                       View view,
	                       Object[] bindings) {
		super(bindingComponent, view, 0
				, (WebView) bindings[1]
				, (RequestView) bindings[2]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Only the root's tag is cleared, since the WebView and RequestView were located by view
		// ID.
		this.rootLayout.setTag(null);
		setRootTag(view);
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
