/*
 * Label that, once bound, shows a title in an underlined button layout and opens
 * ForgotPasswordActivity when tapped, passing the identifier on. LABEL_NAME is a fixed name, also
 * exposed through Companion.getLabelName().
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.UnderlineButtonBase;
import app.di.LayoutIds;

import com.bradatra.android.mamo.ui.forgotpassword.ForgotPasswordActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthForgotPasswordLabelView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    public static final String LABEL_NAME = "forgotPasswordLabel";

    public AuthForgotPasswordLabelView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void bind(String identifier, String title) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(title, "title");
        // Each call to bind inflates a new copy of the layout into this frame.
        UnderlineButtonBase underlineButtonBase = (UnderlineButtonBase) DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.auth_forgot_password_lable, this, true);
        underlineButtonBase.button.setText(title);
        // The listener is set on the whole frame, not on the inner button, and it captures
        // identifier at bind time.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AuthForgotPasswordLabelView.openForgotPassword(AuthForgotPasswordLabelView.this, identifier, view);
            }
        });
        underlineButtonBase.executePendingBindings();
    }

    public static final void openForgotPassword(AuthForgotPasswordLabelView this$0, String identifier, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(identifier, "$identifier");
        Context context = this$0.getContext();
        Intent intent = new Intent(this$0.getContext(), ForgotPasswordActivity.class);
        // The identifier is sent under the email extra key, whatever kind of identifier it holds.
        intent.putExtra("intent.extra.email", identifier);
        // Started from this view's own context, with no intent flags added.
        context.startActivity(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getLabelName() {
            return AuthForgotPasswordLabelView.LABEL_NAME;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
