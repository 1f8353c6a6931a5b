/*
 * Shows a register button and a login button whose backgrounds use the accent colors from the
 * remote config, and launches the matching auth screen through the activity's result launcher. The
 * constructor inflates the layout, builds a two-state background for each button and sets their
 * click listeners. The login button is drawn as an outline and the register button is filled.
 * bindModel, reached through onEvent, shows or hides each button from a ViewableLoginState.
 */
package com.bradatra.android.mamo.ui.viewable.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.events.EventCallback;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity;
import com.bradatra.android.mamo.ui.authentication.register.RegisterActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import app.extensions.ViewExtensionsKt;

import app.databinding.TextPairBinding;

import app.di.AppDimens;
import app.di.LayoutIds;

import app.ui.binding.ConfigProvider;

import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.ViewableLoginState;

public final class ViewableAuthBlockerSection extends FrameLayout implements EventCallback {
    public TextPairBinding binding;

    public ViewableAuthBlockerSection(final ViewableViewActivity activity) {
        super(activity);
        // Set as RecyclerView layout params with -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT)
        // height.
        setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.viewable_auth_blocker_section, this, true);
        // The inflated binding must be a TextPairBinding, or the cast throws.
        TextPairBinding textPairBinding = (TextPairBinding) inflate;
        this.binding = textPairBinding;
        final BradatraTextView registerButton = textPairBinding.secondaryText;
        StateListDrawable registerBackground = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and a negative value matches
        // when that state is off, so the two entries never apply at the same time.
        int[] unpressedState = {-16842919};
        Context context = registerButton.getContext();
        // outlined is false here, so the register background is filled with the accent color; the
        // pressed entry uses the accent pressed color.
        registerBackground.addState(unpressedState, createButtonBackground(false, ConfigProvider.getRemoteConfig(context).getAccentColor()));
        int[] pressedState = {16842919};
        Context pressedContext = registerButton.getContext();
        registerBackground.addState(pressedState, createButtonBackground(false, ConfigProvider.getRemoteConfig(pressedContext).getAccentPressedColor()));
        registerButton.setBackground(registerBackground);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewableAuthBlockerSection.onRegisterClick$lambda$2(activity, registerButton, view);
            }
        });
        final BradatraTextView loginButton = this.binding.primaryText;
        StateListDrawable loginBackground = new StateListDrawable();
        int[] loginUnpressedState = {-16842919};
        Context loginContext = loginButton.getContext();
        // outlined is true here, so the login background is only a stroke in the accent color.
        loginBackground.addState(loginUnpressedState, createButtonBackground(true, ConfigProvider.getRemoteConfig(loginContext).getAccentColor()));
        int[] loginPressedState = {16842919};
        Context loginPressedContext = loginButton.getContext();
        loginBackground.addState(loginPressedState, createButtonBackground(true, ConfigProvider.getRemoteConfig(loginPressedContext).getAccentPressedColor()));
        loginButton.setBackground(loginBackground);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewableAuthBlockerSection.onLoginClick$lambda$4(activity, loginButton, view);
            }
        });
    }

    // Outlined buttons get a stroke in the given color, the others are filled with it.
    private final GradientDrawable createButtonBackground(boolean outlined, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The corner radius applies to both the filled and the outlined style.
        gradientDrawable.setCornerRadius(ViewExtensionsKt.getDimensionFloat(this, AppDimens.viewable_button_corner_radius));
        if (outlined) {
            // The stroke width is in pixels and no fill color is set, so the interior stays
            // unfilled.
            gradientDrawable.setStroke(ViewExtensionsKt.getDimensionPixelSize(this, AppDimens.viewable_button_outline_width), color);
        } else {
            gradientDrawable.setColor(color);
        }
        return gradientDrawable;
    }

    public static final void onRegisterClick$lambda$2(ViewableViewActivity activity, BradatraTextView this_apply, View view) {
        // The result goes to the callback the activity registered behind getAuthLauncher.
        ActivityResultLauncher launcher = activity.getAuthLauncher();
        Intent intent = new Intent(this_apply.getContext(), RegisterActivity.class);
        // The extra carries the simple class name of ViewableViewActivity; the login handler sends
        // the same key and value.
        intent.putExtra("intent_data_destination_activity", ViewableViewActivity.class.getSimpleName());
        launcher.launch(intent);
    }

    public static final void onLoginClick$lambda$4(ViewableViewActivity activity, BradatraTextView this_apply, View view) {
        ActivityResultLauncher launcher = activity.getAuthLauncher();
        Intent intent = new Intent(this_apply.getContext(), LoginActivity.class);
        intent.putExtra("intent_data_destination_activity", ViewableViewActivity.class.getSimpleName());
        launcher.launch(intent);
    }

    @Override
    public void onEvent(ListItem item, String str) {
        // The item must be a ViewableLoginState or the cast throws; the string is not used.
        bindModel((ViewableLoginState) item, str);
    }

    public void bindModel(ViewableLoginState model, String str) {
        // Each button follows its own flag, so either, both or neither can show.
        ViewExtensionsKt.setVisibleOrGone(this.binding.secondaryText, model.isRegisterVisible());
        ViewExtensionsKt.setVisibleOrGone(this.binding.primaryText, model.isLoginVisible());
    }
}
