/*
 * Shows a settings section with the Android release, the app version name and the device model,
 * and opens the open-source licenses screen when either of two bound views is clicked. The
 * constructor inflates the layout, stores the binding and then calls bindViews, which fills the
 * texts, wires both click listeners and finally hides the view bound as rootLayout. The nested
 * Factory creates the view on request and reports it as enabled only through the enabled constant.
 */
package com.bradatra.android.mamo.ui.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.databinding.ProfileDetailsBinding;
import app.di.LayoutIds;
import app.extensions.AndroidExtensionsKt;
import app.misc.StringIds;
import app.tabs.DownloadViewFactory;

public final class SettingsDeviceInfoView extends FrameLayout {
    /**
     * Factory.isEnabled returns this constant, so isTabEnabled reports false while it stays false.
     */
    public static final boolean enabled = false;
    public static final Factory Companion = new Factory();
    public ProfileDetailsBinding binding;

    public SettingsDeviceInfoView(Context context) {
        super(context);
        // Attaching to this view makes the layout its child; the binding must be stored before
        // bindViews runs, because bindViews reads it.
        ProfileDetailsBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_settings_section_about, this, true);
        this.binding = inflate;
        bindViews();
    }

    /**
     * The row is gone, so it takes no space in the layout rather than leaving a blank gap.
     */
    public final void hideOptionalRow() {
        this.binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Starts the licenses activity from this view's context, then sets its title from the settings
     * license string.
     */
    public final void openLicenses() {
        Context context = getContext();
        Intent intent = new Intent(getContext(), OssLicensesMenuActivity.class);
        context.startActivity(intent);
        OssLicensesMenuActivity.setActivityTitle(getContext().getString(StringIds.settings_label_license));
    }

    /**
     * This handler and the one below both just call openLicenses, so the two views lead to the
     * same screen.
     */
    public static final void onLicensesButtonClick$lambda$0(SettingsDeviceInfoView this$0, View view) {
        this$0.openLicenses();
    }

    public static final void onLicensesRowClick$lambda$1(SettingsDeviceInfoView this$0, View view) {
        this$0.openLicenses();
    }

    /**
     * Field names do not match their content: phoneText gets the OS release, dateText the app
     * version name and bottomText the device model.
     */
    public final void bindViews() {
        TextView textView = this.binding.phoneText;
        textView.setText(Build.VERSION.RELEASE);
        TextView versionText = this.binding.dateText;
        Context context = getContext();
        versionText.setText(AndroidExtensionsKt.getAppVersionName(context));
        TextView modelText = this.binding.bottomText;
        modelText.setText(Build.MODEL);
        this.binding.cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsDeviceInfoView.onLicensesButtonClick$lambda$0(SettingsDeviceInfoView.this, view);
            }
        });
        this.binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsDeviceInfoView.onLicensesRowClick$lambda$1(SettingsDeviceInfoView.this, view);
            }
        });
        // The optional row is always hidden while the section is disabled.
        hideOptionalRow();
    }

    /**
     * Exposed as the Companion instance, so callers use one shared factory per class.
     */
    public static final class Factory implements DownloadViewFactory {
        public Factory() {
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean isTabEnabled() {
            return isEnabled();
        }

        @Override
        public View createTabView(Context context) {
            return new SettingsDeviceInfoView(context);
        }
    }
}
