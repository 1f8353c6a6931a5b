/*
 * Shows a full-screen purchase dialog that opens in a proceeding state with a progress indicator.
 * The caller later switches it to success, failure, pending or restore failure. The binding
 * inflated in onCreateView is set up in onViewCreated. Each show method rewrites the same views,
 * hides the progress and reveals the card button, whose click runs the caller's action and then
 * dismisses. The confirmed flag, set by showSuccess, makes a cancel after success run the reload
 * action given to the constructor.
 */
package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtensionsKt;

import app.databinding.CardGridBaseBinding;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringResources;

import app.di.AppResources;

import app.ui.binding.ConfigProvider;
import app.ui.binding.Theme;

public final class PurchaseConfirmationDialog extends SafeDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Run from onCancel only when the dialog is cancelled after showSuccess.
     */
    public final kotlin.jvm.functions.Function0 reloadAction;
    /**
     * Null until onCreateView runs. Every show method checks it, so a call made before the view
     * exists changes no views.
     */
    public CardGridBaseBinding binding;
    /**
     * Set by showSuccess even when binding is still null, and cleared again when onCancel consumes
     * it.
     */
    public boolean confirmed;

    public PurchaseConfirmationDialog(kotlin.jvm.functions.Function0 doReload) {
        super();
        this.reloadAction = doReload;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog starts in the proceeding state: progress shown, proceeding texts set, and the
        // card button hidden until a result arrives.
        ViewExtensionsKt.setVisibleOrGone(binding.progress, true);
        binding.footer.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_proceeding_title));
        binding.subtitle.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_proceeding));

        CardView card = binding.card2;
        Context context = card.getContext();
        int color;
        // The dark theme uses a fixed color resource for the card behind the content. Other themes
        // take the configured card background color.
        if (ConfigProvider.getColors(context).getTheme() == Theme.DARK) {
            color = androidx.core.content.ContextCompat.getColor(card.getContext(), AppResources.ColorRes.iap_confirmation_dialog_background);
        } else {
            Context cardContext = card.getContext();
            color = ConfigProvider.getColors(cardContext).getCardBackgroundColor();
        }

        card.setCardBackgroundColor(color);
        ViewExtensionsKt.setVisibleOrGone(binding.card, false);
    }

    public final void showSuccess(kotlin.jvm.functions.Function0 successAction) {
        // Set before the binding check, so a later cancel still triggers the reload even if the
        // views were never built.
        this.confirmed = true;
        if (binding != null) {
            ViewExtensionsKt.setVisibleOrGone(binding.progress, false);
            binding.footer.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_confirmation_title));
            binding.subtitle.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_confirmation_description));
            ViewExtensionsKt.setVisibleOrGone(binding.card, true);
            // The card acts as the call-to-action button, so its title becomes the CTA text.
            binding.title.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_confirmation_CTA));
            // A click runs the caller's action first and then dismiss on this dialog.
            binding.card.setOnClickListener(view -> onSuccessClicked(successAction, this, view));
            ViewExtensionsKt.setVisibleOrGone(binding.image, true);
            // Success shows the check drawable as loaded, without the icon-color tint that the
            // other states apply.
            binding.image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), AppResources.DrawableRes.ic_green_check));
        }
    }

    /**
     * Calling dismiss() does not cancel the dialog, so onCancel and its reload do not run on this
     * path.
     */
    public static final void onSuccessClicked(kotlin.jvm.functions.Function0 successAction, PurchaseConfirmationDialog dialog, View view) {
        successAction.invoke();
        dialog.dismiss();
    }

    /**
     * Unlike showSuccess, this leaves confirmed untouched, so a later cancel reloads only if
     * success was shown earlier.
     */
    public final void showError(kotlin.jvm.functions.Function0 errorAction) {
        if (binding != null) {
            ViewExtensionsKt.setVisibleOrGone(binding.progress, false);
            binding.subtitle.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_failure_description));
            binding.footer.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_failure_title));
            ViewExtensionsKt.setVisibleOrGone(binding.card, true);
            binding.title.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_failure_CTA));
            binding.card.setOnClickListener(view -> onErrorClicked(errorAction, this, view));
            ViewExtensionsKt.setVisibleOrGone(binding.image, true);
            binding.image.setImageResource(AppResources.DrawableRes.sad_smiley);

            ImageView image = binding.image;
            Context context = requireContext();
            // SRC_IN replaces the drawable's colored pixels with the theme's icon color and keeps
            // its shape.
            image.setColorFilter(ConfigProvider.getColors(context).getIconColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    public static final void onErrorClicked(kotlin.jvm.functions.Function0 errorAction, PurchaseConfirmationDialog dialog, View view) {
        errorAction.invoke();
        dialog.dismiss();
    }

    /**
     * The pending state reuses the sad smiley and tint of the failure state, with its own texts
     * and action.
     */
    public final void showPending(kotlin.jvm.functions.Function0 pendingAction) {
        if (binding != null) {
            ViewExtensionsKt.setVisibleOrGone(binding.progress, false);
            binding.subtitle.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_pending_description));
            binding.footer.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_pending_title));
            ViewExtensionsKt.setVisibleOrGone(binding.card, true);
            binding.title.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_pending_CTA));
            binding.card.setOnClickListener(view -> onPendingClicked(pendingAction, this, view));
            ViewExtensionsKt.setVisibleOrGone(binding.image, true);
            binding.image.setImageResource(AppResources.DrawableRes.sad_smiley);

            ImageView image = binding.image;
            Context context = requireContext();
            image.setColorFilter(ConfigProvider.getColors(context).getIconColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    public static final void onPendingClicked(kotlin.jvm.functions.Function0 pendingAction, PurchaseConfirmationDialog dialog, View view) {
        pendingAction.invoke();
        dialog.dismiss();
    }

    /**
     * Restore failure has its own title and description but reuses the purchase failure CTA label.
     */
    public final void showRestoreError(kotlin.jvm.functions.Function0 errorAction) {
        if (binding != null) {
            ViewExtensionsKt.setVisibleOrGone(binding.progress, false);
            binding.subtitle.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.settings_activity_iap_restore_error_description));
            binding.footer.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.settings_activity_iap_restore_error_title));
            ViewExtensionsKt.setVisibleOrGone(binding.card, true);
            binding.title.setText(LocalizationExtensionsKt.getFragmentString(this, StringResources.StringIds.viewable_purchase_popup_failure_CTA));
            binding.card.setOnClickListener(view -> onRestoreErrorClicked(errorAction, this, view));
            ViewExtensionsKt.setVisibleOrGone(binding.image, true);
            binding.image.setImageResource(AppResources.DrawableRes.sad_smiley);

            ImageView image = binding.image;
            Context context = requireContext();
            image.setColorFilter(ConfigProvider.getColors(context).getIconColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    public static final void onRestoreErrorClicked(kotlin.jvm.functions.Function0 errorAction, PurchaseConfirmationDialog dialog, View view) {
        errorAction.invoke();
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container. The cast assumes the layout's
        // generated binding is CardGridBaseBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.fragment_confirmation_dialog, container, false);
        this.binding = (CardGridBaseBinding) inflated;
        return binding.getRoot();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The flag is cleared before invoking, so the reload runs once per success even if a
        // cancel is reported again.
        if (this.confirmed) {
            this.confirmed = false;
            this.reloadAction.invoke();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-screen dialog with a transparent background
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    /**
     * Empty holder exposed as the static Companion field. It has no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
