/*
 * Wraps a data-bound PIN entry screen in a FrameLayout and passes its events to two Kotlin
 * callbacks that the host assigns. One callback receives each PIN the inner pin code view reports,
 * and the other runs when the forgot-PIN button is tapped. The constructor inflates the layout at
 * once but defers the wiring to a posted task, so callbacks and the pinReset flag set right after
 * construction still take effect. updateVisibility is called by that task and by showPinReset; it
 * always hides the checking layout, shows the PIN layout and toggles only the wrong-PIN text.
 */
package com.bradatra.android.mamo.common.parentalcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.PinCodeBinding;

import app.extensions.ViewExtensionsKt;

import app.misc.LayoutRes;

import font.FontLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParentalControlLayout extends FrameLayout {

    public final PinCodeBinding binding;

    public Function1 onPinCodeEntered;
    public Function0 onResetPinCode;

    public boolean pinReset;

    public ParentalControlLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ParentalControlLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.layout_parental_control, this, true);
        // Posting runs setupViews on a later turn of the main loop, after the inflated children
        // exist and after any code that sets pinReset following construction.
        post(() -> setupViews(this));
    }

    private static void setupViews(ParentalControlLayout parentalControlLayout) {
        parentalControlLayout.updateVisibility(parentalControlLayout.pinReset);
        parentalControlLayout.binding.pinCodeView.setOnPinCodeEntered(pinCode -> {
            // The callback is read when a PIN arrives rather than captured at setup, so it can be
            // replaced later; while it is null, entered PINs are dropped.
            Function1 callback = parentalControlLayout.getOnPinCodeEntered();
            if (callback != null) {
                callback.invoke(pinCode);
            }

            return Unit.INSTANCE;
        });
        parentalControlLayout.binding.forgotPinButton.setTypeface(FontLoader.INSTANCE.getDefaultTypeface(), Typeface.BOLD);
        parentalControlLayout.binding.forgotPinButton.setOnClickListener(view -> onResetClicked(parentalControlLayout, view));
    }

    private static void onResetClicked(ParentalControlLayout parentalControlLayout, View view) {
        Function0 callback = parentalControlLayout.onResetPinCode;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void clearPinEntry() {
        this.binding.pinCodeView.clearPinCode();
    }

    public final void showPinReset() {
        // Stored so that a setupViews pass that has not run yet keeps the wrong-PIN text visible
        // instead of hiding it.
        this.pinReset = true;
        updateVisibility(true);
    }

    public final void updateVisibility(boolean showPinResetInformation) {
        ViewExtensionsKt.setVisibleOrGone(this.binding.checkingPinLayout, false);
        ViewExtensionsKt.setVisibleOrGone(this.binding.pinCodeLayout, true);
        ViewExtensionsKt.setVisibleOrGone(this.binding.wrongPinText, showPinResetInformation);
    }

    public final PinCodeBinding getBinding() {
        return this.binding;
    }

    public final Function1 getOnPinCodeEntered() {
        return this.onPinCodeEntered;
    }

    public final Function0 getOnResetPinCode() {
        return this.onResetPinCode;
    }

    public final void setOnPinCodeEntered(Function1 function1) {
        this.onPinCodeEntered = function1;
    }

    public final void setOnResetPinCode(Function0 function0) {
        this.onResetPinCode = function0;
    }
}
