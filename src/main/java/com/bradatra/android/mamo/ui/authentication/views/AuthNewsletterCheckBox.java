/*
 * Standalone checkbox whose checked state is mirrored in value. bind inflates the shared checkbox
 * layout, applies an initial state and then updates value on every click.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextCheckBoxBinding;
import app.di.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class AuthNewsletterCheckBox extends FrameLayout {
    /**
     * Null before bind. After bind it is never null, because a null initial value becomes false.
     */
    public Boolean value;

    public AuthNewsletterCheckBox(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Boolean getValue() {
        return this.value;
    }

    public final void bind(Boolean value) {
        TextCheckBoxBinding textCheckBoxBinding = (TextCheckBoxBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.auth_checkbox_input_layout, this, true);
        // Example: bind(null) leaves the box unchecked and value FALSE; bind(true) checks the box
        // and stores TRUE.
        textCheckBoxBinding.checkBox.setChecked(value == null ? false : value.booleanValue());
        this.value = value == null ? Boolean.FALSE : value;
        final TextCheckBoxBinding appliedBinding = textCheckBoxBinding;
        textCheckBoxBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AuthNewsletterCheckBox.updateValue(AuthNewsletterCheckBox.this, appliedBinding, view);
            }
        });
        textCheckBoxBinding.executePendingBindings();
    }

    public static final void updateValue(AuthNewsletterCheckBox this$0, TextCheckBoxBinding this_apply, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads isChecked after the click has toggled the box.
        this$0.value = Boolean.valueOf(this_apply.checkBox.isChecked());
    }
}
