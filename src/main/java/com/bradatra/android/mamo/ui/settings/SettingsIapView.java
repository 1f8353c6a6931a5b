/*
 * Settings section that shows whether the user holds IAP entitlements and, when offers exist, a
 * short TVOD offer list with a link to the full list. The constructor inflates the layout, builds
 * an EntitlementsPresenter with this view as its EntitlementsCallback, and asks it to refresh only
 * when a stored session exists. Results come back through onEntitlementsLoaded, which fills the
 * description and the action button, and through onOffers, which shows or hides the offer panel.
 * The presenter is unsubscribed when the view leaves the window, and the Companion builds this
 * view for a tab.
 */
package com.bradatra.android.mamo.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.IapAnalytics;

import app.databinding.DetailPanelBase;

import app.extensions.ViewExtensionsKt;

import app.localization.LocalizationExtensionsKt;

import app.offers.EntitlementsCallback;
import app.offers.OfferRefresher;
import app.offers.EntitlementsPresenter;
import app.offers.TvodAdapter;

import app.di.LayoutIds;

import app.misc.StringIds;

import app.tabs.DownloadViewFactory;

import com.bradatra.android.mamo.api.model.Entitlements;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.api.DataManagerHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import subscription.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsIapView extends FrameLayout implements EntitlementsCallback {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public DetailPanelBase binding;
    /**
     * Set in the constructor before anything reads it, so fetchSubscription and
     * onDetachedFromWindow use it without a null check.
     */
    public OfferRefresher presenter;

    /**
     * Copies the full offer list into an ArrayList, the type putParcelableArrayListExtra takes. It
     * then opens SettingTVodActivity, which reads the list back under the same key.
     */
    public static final void onTvodSeeAllClick(BradatraTextView this_apply, List $tvodList, View view) {
        ArrayList offers = new ArrayList();
        offers.addAll((Collection)$tvodList);
        Context context = this_apply.getContext();
        Context intentContext = this_apply.getContext();
        Intent tvodIntent = new Intent(intentContext, SettingTVodActivity.class);
        tvodIntent.putParcelableArrayListExtra("tvod_offer_items", (ArrayList)offers);
        context.startActivity(tvodIntent);
    }

    /**
     * Records the offer-list view event before opening MyPlanActivity.
     */
    public static final void openMyPlan(SettingsIapView this$0, View it) {
        IapAnalytics.INSTANCE.trackMyOfferListView();
        Context context = this$0.getContext();
        Context intentContext = this$0.getContext();
        Intent intent = new Intent(intentContext, MyPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onOffers(List tvodList) {
        // An empty list hides both the right panel and the divider. Otherwise both are shown and
        // refilled, so repeated calls follow the latest list.
        if (!tvodList.isEmpty()) {
            ViewExtensionsKt.setVisibleOrGone(this.binding.rightPanel, true);
            ViewExtensionsKt.setVisibleOrGone(this.binding.dividerView, true);

            final RecyclerView recyclerView = this.binding.episodeList;
                // Only the first five offers appear here. With eight offers the list has five
                // rows, while the see-all link still carries all eight.
                TvodAdapter adapter = new TvodAdapter(CollectionsKt.take((Iterable)tvodList, 5), false);
                recyclerView.setAdapter(adapter);
                Context recyclerContext = recyclerView.getContext();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerContext);
                recyclerView.setLayoutManager(layoutManager);


                TextView titleView = this.binding.durationText;
                Context context = this.getContext();
                titleView.setText((CharSequence)LocalizationExtensionsKt.getLocalizedString(context, StringIds.settings_activity_iap_tvod_title));
                final BradatraTextView seeAllView = this.binding.footerText;
                Context seeAllContext = seeAllView.getContext();
                // The lambda captures the whole list, not just the five rows shown.
                final List tvodList2 = tvodList;
                seeAllView.setText((CharSequence)LocalizationExtensionsKt.getLocalizedString(seeAllContext, StringIds.settings_activity_iap_tvod_see_all));
                seeAllView.setOnClickListener((view) -> {
                    onTvodSeeAllClick(seeAllView, tvodList2, view);
                });



        } else {
            ViewExtensionsKt.setVisibleOrGone(this.binding.rightPanel, false);
            ViewExtensionsKt.setVisibleOrGone(this.binding.dividerView, false);
        }
    }

    @Override
    public void onEntitlementsLoaded(Entitlements entitlements) {
        TextView descriptionView;
        String description;
        // A single edge is enough to select the entitled text; no edges selects the not-entitled
        // text.
        if (!((Collection)entitlements.getEdges()).isEmpty()) {
            descriptionView = this.binding.titleText;
            Context context = this.getContext();
            description = LocalizationExtensionsKt.getLocalizedString(context, StringIds.settings_description_iap_entitled);
            descriptionView.setText((CharSequence)description);
        } else {
            descriptionView = this.binding.titleText;
            Context context = this.getContext();
            description = LocalizationExtensionsKt.getLocalizedString(context, StringIds.settings_description_iap_not_entitled);
            descriptionView.setText((CharSequence)description);
        }

        TextView headerView = this.binding.subtitleText;
        Context headerContext = this.getContext();
        CharSequence header = (CharSequence)LocalizationExtensionsKt.getLocalizedString(headerContext, StringIds.settings_header_iap);
        headerView.setText(header);
        Context actionContext = this.getContext();
        this.binding.badgeText.setText((CharSequence)LocalizationExtensionsKt.getLocalizedString(actionContext, StringIds.settings_action_iap));
        // Each load replaces the previous listener with one that tracks the event and opens
        // MyPlanActivity.
        this.binding.badgeText.setOnClickListener((v) -> {
            openMyPlan(this, v);
        });
    }

    /**
     * Returns Unit after starting a refresh, or the int from Log.d when no session is stored; the
     * constructor ignores the value. Without a session nothing is loaded, so the texts stay as
     * they were inflated.
     */
    public final Object fetchSubscription() {
        SharedPreferencesHelper preferences = SharedPreferencesHelper.INSTANCE;
        Context context = this.getContext();
        Object result;
        if (preferences.getSession(context) != null) {
            OfferRefresher currentPresenter = this.presenter;
            Context presenterContext = this.getContext();
            currentPresenter.refresh(presenterContext);
            result = Unit.INSTANCE;
        } else {
            result = Log.d("SettingsIapView", "fetchSubscription failed");
        }

        return result;
    }

    public void setPresenter(OfferRefresher presenter) {
        this.presenter = presenter;
    }

    public void setPresenter(BasePresenter basePresenter) {
        // The cast throws ClassCastException if the given presenter is not an OfferRefresher.
        this.setPresenter((OfferRefresher)basePresenter);
    }

    public SettingsIapView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        DetailPanelBase inflatedBinding = (DetailPanelBase) DataBindingUtil.inflate(inflater, LayoutIds.layout_settings_section_iap, this, true);
        this.binding = inflatedBinding;

        // The presenter must exist before fetchSubscription runs, because that method calls
        // refresh on it.
        this.setPresenter((OfferRefresher) (new EntitlementsPresenter(this, DataManagerHolder.INSTANCE.getDataManager())));
        this.fetchSubscription();
    }

    @Override
    public void onDetachedFromWindow() {
        OfferRefresher currentPresenter = this.presenter;

        // Runs before super and pairs with the refresh started in the constructor.
        currentPresenter.unsubscribe();
        super.onDetachedFromWindow();
    }

    public static final class Companion implements DownloadViewFactory {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker supplement) {
            this();
        }

        @Override
        public View createTabView(Context context) {
            // Each call builds a new view, and that view starts its own fetch in its constructor.
            return (View)(new SettingsIapView(context));
        }

        @Override
        public boolean isTabEnabled() {
            // Uses the interface's default rule for whether the tab is enabled.
            return DownloadViewFactory.DefaultViewFactory.isTabEnabled(this);
        }
    }
}
