/*
 * Abstract base that keeps the failure screen's RequestView in a final field, with a static
 * factory that inflates the layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.ui.views.RequestView;

import app.di.LayoutIds;

/**
 * Abstract base for the partner-config failure screen (partner_config_failed): one RequestView
 * that shows the error and the retry button.
 */
public abstract class RequestViewBinding extends ViewDataBinding {
    public final RequestView requestView;

    public RequestViewBinding(Object bindingComponent, View root, int localFieldCount,
            RequestView requestView) {
        super(bindingComponent, root, localFieldCount);
        this.requestView = requestView;
    }

    public static RequestViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates partner_config_failed with the default component and, when
        // attachToRoot is true, adds it to root; the generic result is typed as this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.partner_config_failed, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
