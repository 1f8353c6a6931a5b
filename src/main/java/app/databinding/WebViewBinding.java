/*
 * Binds a layout with a toolbar, a web view and a loading view under a relative root. mapBindings
 * fills four slots: the web view and loading view are found by ID at slots 2 and 3, and the root
 * and toolbar come from layout tags at slots 0 and 1. Each invalidation applies a string resource
 * value to the toolbar background. The web view and loading view are only handed to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BaseThemedToolbar;
import com.bradatra.android.mamo.ui.views.RequestView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class WebViewBinding extends WebToolbarBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.ViewIds.webView, 2);
        sViewsWithIds.put(AppResources.ViewIds.loadingView, 3);
    }

    public long mDirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots go in as 3, 1, 2.
        super(bindingComponent, root, 0
                , (RequestView) bindings[3]
                , (BaseThemedToolbar) bindings[1]
                , (WebView) bindings[2]
        );
        // The root is held in this class, has its tag cleared and gets no value below.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock, so an invalidation made during the update
            // below leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The value is read from resources at bind time, so a changed resource string shows
            // only after the next invalidateAll.
            ViewColorKt.applyBackgroundColor(this.toolbar, this.toolbar.getResources().
                    getString(StringResources.StringIds.toolbar_background_theme_color));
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
