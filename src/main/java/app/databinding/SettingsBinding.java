/*
 * Binding for a thirteen-slot settings layout that colours twelve views from string resources and
 * sets fixed label keys on five text views. mapBindings places the root in slot 0, the
 * settingsEnvironmentLayout view in slot 12 by ID, and the rest from the layout. The array
 * constructor passes twelve views to ProfileDetailsBinding and keeps the root as rootLayout2.
 * executeBindings does all its work in one pass whenever bit 0x1 of dirtyFlags is set, and
 * invalidateAll and hasPendingBindings share that word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import app.misc.StringIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public class SettingsBinding extends ProfileDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only slot 12 comes from a view ID. It is also the one inherited view whose tag the
        // constructor does not clear.
        viewIds.put(ViewIds.settingsEnvironmentLayout, 12);
    }

    /**
     * Has every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout2;

    public SettingsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A fresh binding has dirtyFlags 0x1, so this block runs once. A later pass without
        // another invalidateAll finds 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0L) {

            String rStringString = iconImage.getResources().getString(StringIds.secondary_color);
            ViewColorKt.applyImageTint(this.iconImage, rStringString);

            String rStringString_2 = rootLayout2.getResources().getString(StringIds.secondary_tint_0_theme_color);
            ViewColorKt.applyBackgroundColor(this.rootLayout2, rStringString_2);

            String rStringString_3 = nameText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.nameText, rStringString_3);
            // The label is a fixed key string passed to applyBradatraTextLabel. phoneText,
            // dateText, genderText, countryText and bottomText get a colour but no label.
            ViewColorKt.applyBradatraTextLabel(this.nameText, "settings_header_about");

            String rStringString_4 = emailText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.emailText, rStringString_4);
            ViewColorKt.applyBradatraTextLabel(this.emailText, "settings_label_android_version");

            // The tint-1 resource goes to phoneText, dateText, countryText and bottomText; every
            // other text view here uses tint 0.
            String rStringString_5 = phoneText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.phoneText, rStringString_5);

            String rStringString_6 = addressText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.addressText, rStringString_6);
            ViewColorKt.applyBradatraTextLabel(this.addressText, "settings_label_app_version");

            String rStringString_7 = dateText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.dateText, rStringString_7);

            String rStringString_8 = genderText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.genderText, rStringString_8);

            String rStringString_9 = countryText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.countryText, rStringString_9);

            String rStringString_10 = cityText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.cityText, rStringString_10);
            ViewColorKt.applyBradatraTextLabel(this.cityText, "settings_label_license");

            String rStringString_11 = regionText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.regionText, rStringString_11);
            ViewColorKt.applyBradatraTextLabel(this.regionText, "settings_label_model");

            String rStringString_12 = bottomText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.bottomText, rStringString_12);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // ProfileDetailsBinding's constructor fixes the argument order, so slot numbers do not run
        // in sequence. For example, the ImageView comes from slot 9 and the ConstraintLayout from
        // slot 12.
        super(bindingComponent, view, 0
                , (ImageView) bindings[9]
                , (BradatraTextView) bindings[1]
                , (BradatraTextView) bindings[4]
                , (BradatraTextView) bindings[5]
                , (BradatraTextView) bindings[2]
                , (BradatraTextView) bindings[3]
                , (BradatraTextView) bindings[10]
                , (ConstraintLayout) bindings[12]
                , (BradatraTextView) bindings[11]
                , (BradatraTextView) bindings[8]
                , (BradatraTextView) bindings[6]
                , (BradatraTextView) bindings[7]
        );
        this.iconImage.setTag(null);
        // rootLayout2 is assigned after super returns, as a subclass final field must be.
        // iconImage can be cleared first because super has already set it.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        this.genderText.setTag(null);
        this.countryText.setTag(null);
        this.cityText.setTag(null);
        this.regionText.setTag(null);
        this.bottomText.setTag(null);

        setRootTag(view);
        // Must stay last, because the rebind it requests reads every field set above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared, so every variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this always returns false.
        return false;
    }
}
