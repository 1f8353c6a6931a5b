/*
 * Screen that lists every TVOD offer passed to it in an intent extra, under localized title,
 * header and footer texts and a toolbar with an up arrow and the brand logo. SettingsIapView
 * starts it with the full offer list under the key tvod_offer_items. When that extra is absent, no
 * adapter is set and the not-entitled description is shown instead. The up arrow leaves the screen
 * through the back action.
 */
package com.bradatra.android.mamo.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewExtensionsKt;

import app.databinding.ContentListBase;

import app.offers.TvodAdapter;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;

import app.ui.BaseActivity;

import app.ui.binding.ConfigProvider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingTVodActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);

    /**
     * Assigned in onCreate; every other method assumes onCreate has already run.
     */
    public ContentListBase binding;

    /**
     * Reveals the detail text and fills it with the not-entitled message; onCreate calls this only
     * when the intent carried no offer list.
     */
    private void showIapNotEntitled() {
        ViewExtensionsKt.setVisibleOrGone(this.binding.detailText, true);

        this.binding.detailText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_description_iap_not_entitled));
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_setting_tvod);
        this.binding = (ContentListBase) contentBinding;

        this.binding.subtitleText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_tvod_activity_title));

        this.binding.headerText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_tvod_activity_lable_start));

        this.binding.footerText.setText(LocalizationExtensionsKt.getLocalizedString((Context) this, StringIds.settings_tvod_activity_lable_end));

        this.setSupportActionBar(this.binding.toolbar2.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected; the default title is hidden.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ImageView logoImage = this.binding.toolbar2.logoImage;
        Context logoContext = logoImage.getContext();
        // Loads the brand header logo as PNG, not center-cropped, at its own size.
        ViewExtensionsKt.loadImageWithOptions(logoImage, ConfigProvider.getConfig(logoContext).getBrand().getHeaderLogo().getPng(), false, 0, 0, null, null);
        // Null when the starting intent carried no such extra. An empty list still counts as
        // present: it gives an empty list and no message.
        ArrayList offerItems = this.getIntent().getParcelableArrayListExtra("tvod_offer_items");
        ContentListBase listBinding;
        if (offerItems != null) {
            // The offers are copied into a new List for TvodAdapter. The second argument here is
            // true, while SettingsIapView passes false for its shorter list.
            List offers = CollectionsKt.toList(offerItems);

            listBinding = this.binding;

            RecyclerView recyclerList = listBinding.recyclerList;
            TvodAdapter adapter = new TvodAdapter(offers, true);
            recyclerList.setAdapter(adapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerList.getContext());
            recyclerList.setLayoutManager(layoutManager);
        } else {
            // A null listBinding only marks the missing extra for the check below.
            listBinding = null;
        }

        if (listBinding == null) {
            this.showIapNotEntitled();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up arrow behaves like the back button; any other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker supplement) {
            this();
        }
    }
}
