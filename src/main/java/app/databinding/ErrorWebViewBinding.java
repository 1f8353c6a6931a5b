/*
 * Binds a layout with an error view, error text, a web view, a loading view and an action button.
 * mapBindings fills six slots: four come from view IDs (slots 2 to 5), and the root and the button
 * come from layout tags (slots 0 and 1). On each invalidation, executeBindings applies two string
 * resource values to the button. No variables or observable fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.views.RequestView;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

public class ErrorWebViewBinding extends WebPageBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.ViewIds.errorView, 2);
        sViewsWithIds.put(AppResources.ViewIds.errorText, 3);
        sViewsWithIds.put(AppResources.ViewIds.webview, 4);
        sViewsWithIds.put(AppResources.ViewIds.webviewLoadingView, 5);
    }

    public long mDirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public ErrorWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ErrorWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 3 goes first
        // and slot 1 third.
        super(bindingComponent, root, 0
                , (BradatraTextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (Button) bindings[1]
                , (WebView) bindings[4]
                , (RequestView) bindings[5]
        );
        // The root is held in this class. It only has its tag cleared and is never passed to the
        // helpers below.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit. requestRebind then schedules executeBindings rather than
            // running it straight away.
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
            // Taking and clearing the flags under the lock means two invalidations before one pass
            // yield a single rebinding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both button values are read from resources at bind time. A changed resource takes
            // effect only after the next invalidateAll.
            ViewColorKt.applyBackgroundTint(this.actionButton, this.actionButton.getResources().
                    getString(StringResources.StringIds.primary_color));

            ViewColorKt.applyButtonTextColor(this.actionButton, this.actionButton.getResources().
                    getString(StringResources.StringIds.secondary_tint_0_color));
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
