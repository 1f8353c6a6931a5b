/*
 * Shows the account's plan and lets the user restore purchases. onCreate inflates the layout,
 * makes the toolbar the action bar, then hooks two view-model streams: offers feed showPlans, and
 * the restore status feeds onRestoreStatus. loadEntitlements starts the first load. A tap on the
 * card runs restorePurchases, which hides any earlier error and asks the view model to refresh.
 * The outcome comes back through the status stream, not as a return value. Every method reads
 * binding and viewModel, so nothing here may run before onCreate has set them.
 */
package com.bradatra.android.mamo.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.IapAnalytics;

import app.api.DataManagerHolder;

import app.databinding.MyPlanBinding;

import app.di.LayoutIds;

import app.extensions.ViewExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;
import app.misc.StringResources;

import app.offers.MyPlanAdapter;
import app.offers.SubscriptionViewModel;

import app.ui.BaseActivity;

import java.util.List;

import state.Failed;
import state.Pending;
import state.Purchased;
import state.ViewableInfo;

/**
 * The user's plan, opened from the settings' purchases section: the offers the account holds (its
 * entitlements first, then the store's subscriptions), or a message when it holds none, and a
 * restore action that asks the store for the user's purchases again.
 */
public final class MyPlanActivity extends BaseActivity {
    /**
     * Set in onCreate; every other method reads it, so they all depend on onCreate having run
     * first.
     */
    public MyPlanBinding binding;
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance
     * survives a configuration change and its streams redeliver their last value.
     */
    public SubscriptionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.binding = (MyPlanBinding) DataBindingUtil.setContentView(this, LayoutIds.activity_my_plan);
        this.binding.titleText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_header_iap));
        // The toolbar inside the included tagsSection becomes the support action bar; its own
        // title is turned off below because titleText already shows the header.
        this.setSupportActionBar(this.binding.tagsSection.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, so the up button is only set up when there is one.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The layout manager is set once here; showPlans only swaps adapters.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        // Each new offers list rebuilds the screen through showPlans; the raw List cast matches
        // showPlans' untyped parameter.
        this.viewModel.getOffers().observe(this, offers -> showPlans((List) offers));
        this.viewModel.getStatus().observe(this, status -> onRestoreStatus((ViewableInfo) status));
        // Starts the entitlement load; the result arrives later through the offers observer, not
        // from this call.
        this.viewModel.loadEntitlements(DataManagerHolder.INSTANCE.getDataManager(), this);

        // The whole card acts as the restore button.
        this.binding.cardView.setOnClickListener(view -> restorePurchases());
    }

    /** An empty list shows the not-entitled message in place of the list. */
    public final void showPlans(List offers) {
        // A null list is treated like an empty one, so both show the not-entitled caption.
        boolean empty = offers == null || offers.isEmpty();
        // Exactly one of the list and the caption is visible at a time.
        ViewExtensionsKt.setVisibleOrGone(this.binding.recyclerView, !empty);
        ViewExtensionsKt.setVisibleOrGone(this.binding.captionText, empty);
        if (empty) {
            this.binding.captionText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_description_iap_not_entitled));
        } else {
            // The expiry text is set while the entitlements are mapped, so it is read with each list.
            this.binding.recyclerView.setAdapter(new MyPlanAdapter(offers, this.viewModel.getExpiryText()));
        }
    }

    public final void restorePurchases() {
        IapAnalytics.INSTANCE.trackRestoreButton();
        // Hides the error texts of any earlier failed restore before a new attempt;
        // onRestoreStatus shows them again only if this one fails too.
        ViewExtensionsKt.setVisibleOrGone(this.binding.descriptionText, false);
        ViewExtensionsKt.setVisibleOrGone(this.binding.detailText, false);
        // No result is returned here; the restore's outcome reaches onRestoreStatus through the
        // status observer.
        this.viewModel.refreshPurchases();
    }

    /**
     * Tracks the restore's outcome; a failed restore shows the restore error texts. A null status
     * (no restore yet) does nothing.
     */
    public final void onRestoreStatus(ViewableInfo status) {
        // instanceof is false for null, so a null status falls through every branch without
        // effect.
        if (status instanceof Purchased) {
            IapAnalytics.INSTANCE.trackRestoreSuccessView();
        } else if (status instanceof Pending) {
            IapAnalytics.INSTANCE.trackRestorePendingView();
        } else if (status instanceof Failed) {
            IapAnalytics.INSTANCE.trackRestoreFailureView();
            // The texts are filled before the views are made visible, so a failure never shows
            // stale or empty text.
            this.binding.detailText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringResources.StringIds.settings_activity_iap_restore_error_title));
            this.binding.descriptionText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringResources.StringIds.settings_activity_iap_restore_error_description));
            ViewExtensionsKt.setVisibleOrGone(this.binding.detailText, true);
            ViewExtensionsKt.setVisibleOrGone(this.binding.descriptionText, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as back; other items go to the base handling.
        if (item.getItemId() == android.R.id.home) {
            // Handled here and reported as consumed, so the base class does not also act on the
            // home item.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
