/*
 * Read-only label. setIdentifier inflates a single-text layout into this frame and writes the
 * identifier into its title text. LABEL_NAME, also exposed through Companion.getLabelName(), is
 * this label's fixed name.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.SingleTextBinding4;
import app.di.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginIdentifierLabelView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    public static final String LABEL_NAME = "loginIdentifierLabel";

    public AuthLoginIdentifierLabelView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setIdentifier(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // Each call inflates another layout, so a second call adds a second copy to the frame.
        SingleTextBinding4 singleTextBinding = (SingleTextBinding4) DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.auth_login_identifier_lable, this, true);
        singleTextBinding.titleText.setText(identifier);
        // Applies any pending binding work now rather than on the next frame.
        singleTextBinding.executePendingBindings();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getLabelName() {
            return AuthLoginIdentifierLabelView.LABEL_NAME;
        }
    }
}
