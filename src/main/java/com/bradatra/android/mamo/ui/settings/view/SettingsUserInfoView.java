/*
 * Shows the signed-in account in a settings section and offers a sign-out confirmation dialog. The
 * constructor inflates the layout, stores the binding and calls bindUserInfo, which makes the
 * second text open the dialog and reads the stored session through SharedPreferencesHelper to fill
 * the first text. Confirming the dialog calls AppRestarter.restart and then dismisses it, while
 * cancelling only dismisses it. The nested Factory creates the view and leaves the enabled check
 * to the default factory behaviour.
 */
package com.bradatra.android.mamo.ui.settings.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.signin.model.BradatraSession;

import app.databinding.DoubleTextBinding;
import app.di.LayoutIds;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.session.AppRestarter;
import app.tabs.DownloadViewFactory;

public final class SettingsUserInfoView extends FrameLayout {
    public static final Factory Companion = new Factory();
    /**
     * Final and set once in the constructor, before bindUserInfo reads it.
     */
    public final DoubleTextBinding binding;

    public SettingsUserInfoView(Context context) {
        super(context);
        DoubleTextBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.layout_settings_section_general, this, true);
        this.binding = inflate;
        bindUserInfo();
    }

    public final void bindUserInfo() {
        // The click listener is set even when no session is stored, so the sign-out dialog can
        // always be opened.
        this.binding.second.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsUserInfoView.bindUserInfo$lambda$0(SettingsUserInfoView.this, view);
            }
        });
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.INSTANCE;
        Context context = getContext();
        // With no stored session the first text is left as the layout defines it.
        BradatraSession session = sharedPreferencesHelper.getSession(context);
        if (session != null) {
            TextView textView = this.binding.first;
            CharSequence email = session.getEmail();
            // Falls back to the OpenID when no e-mail is stored.
            textView.setText(email == null || email.length() == 0 ? session.getOpenId() : session.getEmail());
        }
    }

    public static final void bindUserInfo$lambda$0(SettingsUserInfoView this$0, View view) {
        this$0.showSignOutDialog();
    }

    /**
     * Positive-button handler: it restarts the app first and then dismisses the dialog.
     */
    public static final void showSignOutDialog$lambda$2(SettingsUserInfoView this$0, DialogInterface dialogInterface, int which) {
        Context context = this$0.getContext();
        AppRestarter.restart(context);
        dialogInterface.dismiss();
    }

    /**
     * Negative-button handler: it only closes the dialog and changes nothing else.
     */
    public static final void showSignOutDialog$lambda$3(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Each label comes from LocalizationExtensionsKt with the view's context; the cancel label
     * reuses the context fetched for the title, which is the same getContext result.
     */
    public final void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        Context context = getContext();
        AlertDialog.Builder title = builder.setTitle(LocalizationExtensionsKt.getLocalizedString(context, StringIds.signout_title));
        Context messageContext = getContext();
        AlertDialog.Builder message = title.setMessage(LocalizationExtensionsKt.getLocalizedString(messageContext, StringIds.signout_question));
        Context buttonContext = getContext();
        message.setPositiveButton(LocalizationExtensionsKt.getLocalizedString(buttonContext, StringIds.signout_yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                SettingsUserInfoView.showSignOutDialog$lambda$2(SettingsUserInfoView.this, dialogInterface, which);
            }
        }).setNegativeButton(LocalizationExtensionsKt.getLocalizedString(context, StringIds.signout_cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                SettingsUserInfoView.showSignOutDialog$lambda$3(dialogInterface, which);
            }
        }).show();
    }

    /**
     * Unlike the device info factory, isTabEnabled has no local flag and defers to
     * DownloadViewFactory.DefaultViewFactory.
     */
    public static final class Factory implements DownloadViewFactory {
        public Factory() {
        }

        @Override
        public boolean isTabEnabled() {
            return DownloadViewFactory.DefaultViewFactory.isTabEnabled(this);
        }

        @Override
        public View createTabView(Context context) {
            return new SettingsUserInfoView(context);
        }
    }
}
