/*
 * A form input that lets the user choose one entry from a list of PickerValues shown in a popup.
 * bindField inflates the layout, shows the placeholder and makes a tap on the container open a
 * PickerPopup at the current selection. It also preselects the entry whose value equals the stored
 * string. A choice in the popup goes through SelectionListener to setSelectedItem, which shows the
 * entry's localized label, records its raw value and hides the primary text that validate uses for
 * the "required" error. binding, key and required are only set by bindField, so it must run before
 * validate, getKey or a selection.
 */
package com.bradatra.android.mamo.ui.authentication.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import auth.AuthInput;

import com.bradatra.android.mamo.api.model.InputField;
import com.bradatra.android.mamo.api.model.PickerValue;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ConfigProvider;

import app.databinding.AuthPickerBaseBinding;

import app.extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.picker.PickerAdapter;
import app.picker.PickerPopup;

import app.misc.StringIds;

public final class AuthPickerInputView extends FrameLayout implements AuthInput {
    /**
     * Null until bindField runs; setSelectedItem and validate's first read use it without a null
     * check.
     */
    public AuthPickerBaseBinding binding;
    public String key;
    public boolean required;
    /**
     * Raw value of the chosen entry, not its localized label; null means nothing is chosen, which
     * getValue returns as is and validate treats as missing.
     */
    public String selectedValue;

    public AuthPickerInputView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Finds where the current selection sits in the field's picker values and opens the popup
     * there. When there is no selection the start index stays 0; when the selection is not in the
     * list the search yields -1. For example, with values [a, b, c], a selection of "b" gives 1
     * and "z" gives -1. Nothing opens when the field has no picker values or no placeholder.
     */
    public static final void onPickerClicked(InputField inputField,
            final AuthPickerInputView this$0, AuthPickerBaseBinding this_apply, View it) {
        Intrinsics.checkNotNullParameter(inputField, "$inputField");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        List<PickerValue> pickerValues = inputField.getPickerValues();
        if (pickerValues != null) {
            int i = 0;
            String str = this$0.selectedValue;
            if (str != null) {
                // Linear search that stops at the first entry whose value equals the selection.
                Iterator<PickerValue> it2 = pickerValues.iterator();
                int i2 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(it2.next().getValue(), str)) {
                        break;
                    } else {
                        i2++;
                    }
                }
                i = i2;
            }
            // An unknown selection opens the picker at the first entry
            int max = Math.max(i, 0);
            // The adapter reports the tapped entry to SelectionListener, which writes it back into
            // this view.
            PickerAdapter pickerAdapter = new PickerAdapter(pickerValues, new SelectionListener(this$0));
            String placeholder = inputField.getPlaceholder();
            // The popup only opens when the field has a placeholder, which is passed to it along
            // with the container it attaches to.
            if (placeholder != null) {
                LinearLayout linearLayout = this_apply.container;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "authPickerLayout");
                new PickerPopup(linearLayout, pickerAdapter, max, placeholder).show();
            }
        }
    }

    /**
     * Displays the label in the configured text color and stores the raw value. It then hides the
     * primary text, so a "required" error shown earlier disappears once a choice is made.
     */
    private final void setSelectedItem(PickerValue pickerValue) {
        BradatraTextView bradatraTextView = this.binding.secondaryText;
        bradatraTextView.setText(pickerValue.getLocalizedValue());
        Context context = bradatraTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        bradatraTextView.setTextColor(ConfigProvider.get(context).getTextColor());
        this.selectedValue = pickerValue.getValue();
        ViewExtensionsKt.setVisibleOrGone(this.binding.primaryText, false);
    }

    /**
     * str2 is the stored value to preselect; it is matched against each picker entry's value, not
     * its label. With no match the placeholder stays visible and selectedValue stays null.
     */
    public void bindField(InputField inputField, boolean z, String str, String str2,
            Function0 function0) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");

        // Inflated straight into this view, which becomes the layout's parent.
        AuthPickerBaseBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                LayoutIds.auth_picker_input_layout, this,
                true);
        // The placeholder fills the secondary text until setSelectedItem replaces it with a label.
        inflate.secondaryText.setText(inputField.getPlaceholder());
        inflate.container.setOnClickListener(
                v -> AuthPickerInputView.onPickerClicked(inputField, this, inflate, v));
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        this.binding = inflate;

        List<PickerValue> pickerValues = inputField.getPickerValues();
        if (pickerValues != null) {
            PickerValue pickerValue = null;
            // Takes the first entry whose value equals str2; areEqual is null-safe, so a null str2
            // only matches an entry whose value is null.
            for (PickerValue candidate : pickerValues) {
                if (Intrinsics.areEqual(candidate.getValue(), str2)) {
                    pickerValue = candidate;
                    break;
                }
            }
            if (pickerValue != null) {
                setSelectedItem(pickerValue);
            }
        }

        key = inputField.getKey();
        // A missing required flag counts as not required.
        required = Boolean.TRUE.equals(inputField.getRequired());
        inflate.executePendingBindings();
    }

    @Override
    public void bind(InputField inputField, boolean z, String str, Object obj,
            Function0 function0) {
        // The stored value must be a String or null, because it is cast before being passed on.
        bindField(inputField, z, str, (String) obj, function0);
    }

    @Override
    public String getKey() {
        // Throws if read before bindField has set the key.
        String str = this.key;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("key");
        return null;
    }

    @Override
    public String getValue() {
        return this.selectedValue;
    }

    @Override
    public boolean validate() {
        // Only a required field with no selection fails. The localized "this field is required"
        // text goes into the primary text, which is then made visible.
        boolean z = true;
        if (this.required && this.selectedValue == null) {
            AuthPickerBaseBinding authPickerBaseBinding = this.binding;
            TextView errorText = authPickerBaseBinding.primaryText;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            errorText.setText(
                    LocalizationExtensionsKt.getLocalizedString(context, StringIds.auth_this_field_is_required));
            AuthPickerBaseBinding authPickerBaseBinding2 = this.binding;
            if (authPickerBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authPickerBaseBinding2 = null;
            }
            ViewExtensionsKt.setVisibleOrGone(authPickerBaseBinding2.primaryText, true);
            z = false;
        }
        return z;
    }

    /**
     * Kotlin one-argument function handed to the PickerAdapter; it forwards each chosen entry to
     * the view's setSelectedItem.
     */
    private static final class SelectionListener extends Lambda<Unit> implements
            Function1<PickerValue, Unit> {
        final AuthPickerInputView view;

        public SelectionListener(AuthPickerInputView authPickerInputView) {
            super(1);
            this.view = authPickerInputView;
        }

        @Override
        public Unit invoke(PickerValue pickerValue) {
            selectItem(pickerValue);
            return Unit.INSTANCE;
        }

        public final void selectItem(PickerValue pickerValue) {
            // Rejects a null entry before it reaches setSelectedItem.
            Intrinsics.checkNotNullParameter(pickerValue, "it");
            this.view.setSelectedItem(pickerValue);
        }
    }
}
