/*
 * Wraps a relative layout root that holds a web view and a request view, both found by id. It
 * binds no values, so a rebind only clears the dirty flags. invalidateAll sets bit 0x1, which
 * keeps hasPendingBindings true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class WebViewBinding2 extends WebRequestBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id at indexes 1 and 2, while the root takes index 0 by tag.
        sViewsWithIds.put(ViewIds.webview, 1);
        sViewsWithIds.put(ViewIds.webviewLoadingView, 2);
    }
    // pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootView;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and the two id-found children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view and the request view go to the superclass in that order, with a local field
        // count of 0.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (com.bradatra.android.mamo.ui.views.RequestView) bindings[2]
            );
        // Only the root is kept in this class, and its tag is cleared once it is held.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit makes the binding pending, but executeBindings never tests it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole rebind, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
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
