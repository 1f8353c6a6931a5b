/*
 * Shows an alert dialog with a three-way radio group for choosing download quality, stored in
 * shared preferences as 1 (low), 2 (medium) or 3 (high). The constructor inflates the layout,
 * builds the dialog once and sets the default typeface on the three options. show() checks the
 * radio that matches the stored value and then opens the dialog. Save maps the checked radio to a
 * level, stores it and runs the callback; Cancel only dismisses, with no write and no callback.
 */
package downloadsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;

import app.ui.download.QualityDialogBindingBase;
import app.download2.DownloadExtensionsKt;
import downloads.LayoutIds;
import app.downloads.ids.ViewIds;
import font.FontLoader;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadQualityDialog {
    public final QualityDialogBindingBase binding;
    public final AlertDialog dialog;

    public final Function0<Unit> onQualityUpdated;
    public final Context context;

    public DownloadQualityDialog(Context context, Function0<Unit> updatedQuality) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(updatedQuality, "updatedQuality");
        this.context = context;
        this.onQualityUpdated = updatedQuality;

        // Inflated with no parent and without attaching, because setView hands the root to the
        // dialog.
        QualityDialogBindingBase inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_select_download_quality, null, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(inflatedBinding.getRoot());
        // The builder's context, not the constructor argument, is used to localize both button
        // labels.
        Context builderContext = dialogBuilder.getContext();
        Intrinsics.checkNotNullExpressionValue(builderContext, "getContext(...)");
        dialogBuilder.setPositiveButton(LocalizationExtensionsKt.getLocalizedString(builderContext, StringIds.downloads_settings_quality_dialog_save_button), (dialogInterface, i2) -> onSaveClicked(this, dialogInterface, i2));
        builderContext = dialogBuilder.getContext();
        Intrinsics.checkNotNullExpressionValue(builderContext, "getContext(...)");
        // A null listener means Cancel just closes the dialog.
        dialogBuilder.setNegativeButton(LocalizationExtensionsKt.getLocalizedString(builderContext, StringIds.downloads_settings_quality_dialog_cancel_button), null);
        AlertDialog createdDialog = dialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(createdDialog, "create(...)");
        this.dialog = createdDialog;

        TextView textView = inflatedBinding.lowQualityButton;
        FontLoader fontLoader = FontLoader.INSTANCE;
        textView.setTypeface(fontLoader.getDefaultTypeface());
        inflatedBinding.mediumQualityButton.setTypeface(fontLoader.getDefaultTypeface());
        inflatedBinding.highQualityButton.setTypeface(fontLoader.getDefaultTypeface());
    }

    /**
     * Static bridge for the positive-button lambda; the dialog and the button index are ignored.
     */
    public static final void onSaveClicked(DownloadQualityDialog this$0, DialogInterface dialogInterface, int i2) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.saveSelectedQuality();
    }

    // Quality levels: 1 low, 2 medium, 3 high.
    public final void saveSelectedQuality() {
        int quality;
        // getCheckedRadioButtonId returns -1 when no radio is checked.
        int checkedRadioId = this.binding.qualityGroup.getCheckedRadioButtonId();
        if (checkedRadioId == ViewIds.downloadQualityLowRadioButton) {
            quality = 1;
        } else if (checkedRadioId == ViewIds.downloadQualityMediumRadioButton) {
            quality = 2;
        } else if (checkedRadioId != ViewIds.downloadQualityHighRadioButton) {
            return;
        } else {
            quality = 3;
        }
        applyQuality(quality);
    }

    public final void applyQuality(int quality) {
        // The value is stored before the callback runs, so the callback can already read the new
        // quality.
        DownloadExtensionsKt.setDownloadQuality(SharedPreferencesHelper.INSTANCE, context, quality);
        this.onQualityUpdated.invoke();
    }

    public final void show() {
        // The stored value is read again on every show, so a change made elsewhere is reflected.
        int selected = DownloadExtensionsKt.getDownloadQuality(SharedPreferencesHelper.INSTANCE, context);
        RadioGroup radioGroup = binding.qualityGroup;
        if (selected == 1) {
            radioGroup.check(ViewIds.downloadQualityLowRadioButton);
        } else if (selected != 2) {
            if (selected == 3) {
                radioGroup.check(ViewIds.downloadQualityHighRadioButton);
            } else {
                radioGroup.check(ViewIds.downloadQualityMediumRadioButton);
            }
        } else {
            radioGroup.check(ViewIds.downloadQualityMediumRadioButton);
        }
        // The radio is checked before showing, so the dialog opens with a selection and Save has
        // an id to map.
        this.dialog.show();
    }
}
