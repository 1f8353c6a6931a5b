/*
 * Builds the download action, which wraps a downloader control and a label so the action can sit
 * on the page or appear as a menu item through the section interface. The constructor inflates the
 * layout and wires the control with the asset, a callback that opens the downloads list and a
 * callback that writes any string it reports into the label. It then picks the starting label from
 * the asset's license expiry and the stored set of queued asset ids.
 */
package com.bradatra.android.mamo.ui.viewable.section.actions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.DownloaderSectionBinding;
import app.download2.DownloadExtensionsKt;
import app.extensions.AndroidExtensionsKt;
import app.api.DataManagerHolder;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity;

import sections.ViewableSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bradatra.android.mamo.ui.viewable.models.DownloadAction;

import java.util.Set;

public final class DownloadActionSection extends FrameLayout implements ViewableSection {
    public DownloaderSectionBinding binding;

    @Override
    public int getTitleRes() {
        return StringIds.downloads_start_download;
    }

    @Override
    public View getView() {
        return binding.downloaderControl;
    }

    @Override
    public Function0<Unit> getOnClick() {
        return onClick;
    }

    /**
     * Replays a tap on the downloader control, passing the control itself as the clicked view, so
     * choosing the menu item acts as if the control were tapped; binding is only read when the
     * callback runs.
     */
    public final Function0<Unit> onClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            binding.downloaderControl.onClick(binding.downloaderControl);

            return Unit.INSTANCE;
        }
    };

    public DownloadActionSection(final Context context, DownloadAction downloadAction, LocalizedStringDatabase database) {
        super(context);

        // Inflated unattached and added on the next step, so the inflated root becomes a child of
        // this frame.
        binding = DownloaderSectionBinding.inflate(LayoutInflater.from(context), this, false);

        addView(binding.getRoot());

        Function0<Unit> openDownloads = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                context.startActivity(new Intent(context, DownloadsListActivity.class));

                return Unit.INSTANCE;
            }
        };

        // The last argument, the loading callback, is left out
        binding.downloaderControl.initialize(
            downloadAction.getViewable(),
            downloadAction.getAssetId(),
            openDownloads,
            new Function1<String, Unit>() {
                @Override
                public Unit invoke(String it) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // Each string the control reports replaces the label text whenever the control
                    // calls back.
                    binding.labelText.setText(it);
                    return Unit.INSTANCE;
                }
            },
            DataManagerHolder.INSTANCE.getDataManager(),
            null);

        // When no expiry comes back for the asset, the label offers to start a download; otherwise
        // a queued asset shows the queued state before any expiry check.
        if (DownloadExtensionsKt.getLicenseExpiration(context, downloadAction.getAssetId()) != null) {

            // getClass() throws NullPointerException if the helper returned null, so a null set
            // fails here rather than at contains.
            Set<String> assetIds = SharedPreferencesHelper.INSTANCE.getAssetIds(context);
            assetIds.getClass();

            if (!assetIds.contains(downloadAction.getAssetId())) {

                // The expiry is fetched again here, and the same getClass() check fails fast on a
                // null value before it is unboxed.
                Long expiration = DownloadExtensionsKt.getLicenseExpiration(context, downloadAction.getAssetId());
                expiration.getClass();

                if (isValid(expiration)) { // license not yet expired
                    binding.labelText.setText(
                        LocalizationExtensionsKt.getLocalizedString(context, StringIds.download_item_action_downloaded)
                    );

                } else { //renew
                    binding.labelText.setText(LocalizationExtensionsKt.getLocalizedString(context, StringIds.download_item_action_renew));
                }

            } else {
                binding.labelText.setText(
                    LocalizationExtensionsKt.getLocalizedString(context, StringIds.downloads_state_queued)
                );
            }
        } else {
            binding.labelText.setText(
                LocalizationExtensionsKt.getLocalizedString(context, StringIds.downloads_start_download)
            );
        }

        binding.setLocalizedStrings(database);
    }

    /**
     * The comparison is strict: with the clock at 1000, an expiry of 1500 counts as valid and
     * shows the downloaded label, while an expiry of exactly 1000 does not and shows renew.
     */
    private boolean isValid(long expiration) {
        return AndroidExtensionsKt.currentTimeSeconds() < expiration;
    }
}
